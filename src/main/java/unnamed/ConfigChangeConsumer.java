package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class ConfigChangeConsumer implements ValueConsumer {
    public final byte kind;

    public final ConfigOwner host;

    public ConfigChangeConsumer(ConfigOwner communicationHandler, byte b) {
        this.kind = b;
        this.host = communicationHandler;
    }

    /**
     * Both kinds just refresh host.updater. kind 0 expects a Configuration and other kinds an
     * Intent, and the wrong type throws ClassCastException.
     */
    @Override
    public final void accept(Object object) {
        if (kind != (byte) 0) {
            Intent intent = (Intent) object;
            host.updater.refresh();
            return;
        }
        Configuration configuration = (Configuration) object;
        host.updater.refresh();
    }
}
