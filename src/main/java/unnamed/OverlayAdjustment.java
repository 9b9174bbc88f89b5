/*
 * Stateless, serializable singleton adjustment. Every OverlayAdjustment equals every other, all
 * share one fixed hash and print as the class name, and the serializer is built lazily on first
 * use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class OverlayAdjustment implements AdjustmentType {
    public static final OverlayAdjustment INSTANCE = new OverlayAdjustment();
    /**
     * PUBLICATION mode lets racing threads each compute the serializer, but every caller then sees
     * the first value stored.
     */
    public static final Lazy serializerLazy = ConnectionUpdater2.lazy(LazyThreadSafetyMode.PUBLICATION, new CodecConfig((byte) 17));

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OverlayAdjustment) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 2098251656;
    }

    public final Codec3 serializer() {
        return (Codec3) serializerLazy.getValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OverlayAdjustment";
    }
}
