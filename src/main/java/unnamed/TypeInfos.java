// Holder of the class and type references that Ktor's typeInfo<T>() inlines to, under the name the Java code calls
// it (TypeInfos.classOf / typeOf), handing on to kotlin.jvm.internal.Reflection.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeInfos {
    private TypeInfos() {
    }

    /** The class's Kotlin reference (T::class). */
    public static KClass classOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /** The class's Kotlin type (typeOf<T>()). */
    public static KType typeOf(Class cls) {
        return Reflection.typeOf(cls);
    }
}
