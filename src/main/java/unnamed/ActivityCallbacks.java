/*
 * Relays system callbacks to one host object. Configuration changes go to its f method. Low memory
 * and every trim level clear g.a and call c on h.a while holding h's monitor. Window focus changes
 * are written as a Boolean through t.a.setValue.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ActivityCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final fe0 host;

    public ActivityCallbacks(fe0 host) {
        this.host = host;
    }


    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        fe0 owner = host;
        owner.f(configuration);
    }

    @Override
    public final void onLowMemory() {
        fe0 owner = host;
        owner.g.a.clear();
        mp3 cache = owner.h;
        synchronized (cache) {
            cache.a.c();
        }
    }

    /**
     * The level argument is ignored, so even a mild trim level does the same full clear as
     * onLowMemory.
     */
    @Override
    public final void onTrimMemory(int i) {
        fe0 owner = host;
        owner.g.a.clear();
        mp3 cache = owner.h;
        synchronized (cache) {
            cache.a.c();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        host.t.a.setValue(Boolean.valueOf(hasFocus));
    }
}
