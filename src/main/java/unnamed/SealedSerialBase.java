/*
 * Abstract base that kotlinx.serialization encodes through JsonElementSerializer, with a
 * SerializerHolder3 companion.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = JsonElementSerializer.class)
public abstract class SealedSerialBase {
    public static final SerializerHolder3 Companion = new SerializerHolder3();
}
