// Companion of DeviceState: hands out its generated serializer.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DeviceStateCompanion {
    public final KSerializer serializer() {
        return DeviceStateSerializer.INSTANCE;
    }
}
