/*
 * Holds one Ktor AttributeKey named ResponseAdapterAttributeKey, typed for ResponseAdapter and
 * built once when the class loads.
 */
package unnamed;

import io.ktor.client.request.ResponseAdapter;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class ResponseAdapterAttributes {
    public static final AttributeKey responseAdapterKey;

    static {
        KClass kClass = ClassRefs.kotlinClass(ResponseAdapter.class);
        KType kClassOrNull = null;
        // Any failure to get the Kotlin type is swallowed, leaving null in the TypeInfo so the key
        // is still created.
        try {
            kClassOrNull = ClassRefs.kotlinClassOrNull(ResponseAdapter.class);
        } catch (Throwable th) {
        }
        TypeInfo typeRef = new TypeInfo(kClass, kClassOrNull);
        responseAdapterKey = new AttributeKey("ResponseAdapterAttributeKey", typeRef);
    }
}
