// Holder of the built-in serial descriptors that the code reads under this name, handing on to kotlinx.serialization's serializers.
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class FieldTypes {
    /** String.serializer().descriptor. */
    public static final SerialDescriptor STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();

    private FieldTypes() {
    }
}
