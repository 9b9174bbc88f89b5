// Initializers that the shrunk build merged into one Function0 with a kind byte; kind 17 builds OverlayAdjustment's serializer.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CodecConfig implements Function0<Object> {
    public final byte kind;

    public CodecConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 17:
                return new SerializerFactory.ObjectCodec(OverlayAdjustment.class.getName(), OverlayAdjustment.INSTANCE);
            default:
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }
}
