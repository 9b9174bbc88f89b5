/*
 * A serializable singleton marker. INSTANCE is created in the static initializer, all instances
 * compare equal and share a constant hash, and serializer returns a lazily built KSerializer. The
 * factory given to the lazy holder is a $SerializedCodec3 created with its own byte selector.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingsRecord implements RecordMarker {
    public static final SettingsRecord INSTANCE;
    public static final Lazy serializerLazy;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SettingsRecord)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return 1640573065;
    }

    public final KSerializer serializer() {
        // The first call builds the serializer through the factory, and later calls return the
        // stored value.
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "SettingsRecord";
    }

    static {
        SettingsRecord settingsRecord = new SettingsRecord();
        INSTANCE = settingsRecord;
        // Under PUBLICATION mode, concurrent first reads may each run the factory, but all of them
        // see the first value published.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $SerializedCodec3 factory = new $SerializedCodec3((byte) 29);
        serializerLazy = ConnectionUpdater2.lazy(mode, factory);
    }
}
