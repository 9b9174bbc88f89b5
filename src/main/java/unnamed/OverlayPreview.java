/*
 * A stateless singleton screen item. Every OverlayPreview equals every other one, hashes to a
 * fixed constant and prints its name. Its serializer is built lazily by SerializerFactory kind 19
 * in PUBLICATION mode, where concurrent first calls may each build one, but all callers see a
 * single stored value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class OverlayPreview implements ScreenItem {
    public static final OverlayPreview INSTANCE = new OverlayPreview();
    public static final Lazy serializerLazy;

    static {
        SerializerFactory factory = new SerializerFactory((byte) 19);
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OverlayPreview);
    }

    public int hashCode() {
        return -1305167987;
    }

    public final Codec3 serializer() {
        return (Codec3) serializerLazy.getValue();
    }

    public String toString() {
        return "OverlayPreview";
    }
}
