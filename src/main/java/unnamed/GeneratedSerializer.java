// kotlinx.serialization's GeneratedSerializer as the project's serializers implement it: the served interface, with its Kotlin default for typeParametersSerializers (no type parameters) that Java implementers don't inherit.
package unnamed;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer<Object> {
    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
