package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.ActivityFragments;
import androidx.fragment.app.FragmentActivity;

public final class ConfigChangeConsumer implements ValueConsumer {
    public final byte kind;

    public final FragmentActivity host;

    public ConfigChangeConsumer(FragmentActivity communicationHandler, byte b) {
        this.kind = b;
        this.host = communicationHandler;
    }

    /**
     * Both kinds just refresh host's fragment controller (noteStateNotSaved). kind 0 expects a Configuration and other kinds an
     * Intent, and the wrong type throws ClassCastException.
     */
    @Override
    public final void accept(Object object) {
        if (kind != (byte) 0) {
            Intent intent = (Intent) object;
            ActivityFragments.of(host).noteStateNotSaved();
            return;
        }
        Configuration configuration = (Configuration) object;
        ActivityFragments.of(host).noteStateNotSaved();
    }
}
