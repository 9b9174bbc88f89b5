/*
 * Each listener holds one activity and a kind byte. When the context becomes available, the kind
 * selects the cast, and the activity's own injected flag decides whether component() runs.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorsara.streamer.LauncherActivity;
import com.dorsara.streamer.OnboardingActivity;
import com.dorsara.streamer.SettingsActivity;

/**
 * Injects an activity once its context is available, before onCreate. Kind 0 is LauncherActivity,
 * kind 1 OnboardingActivity, kind 2 SettingsActivity; each is injected only once.
 */
public final class InjectionListener implements OnContextAvailableListener {
    public final Object activity;
    public final byte kind;

    public InjectionListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Any kind other than 0 or 1 takes the default branch, so the held object must then be a
        // SettingsActivity or the cast fails.
        switch (kind) {
            case 0: {
                LauncherActivity launcher = (LauncherActivity) activity;
                if (!launcher.injected) {
                    // The flag is set before component() runs, so a later callback, or one made
                    // during component(), skips injection. If component() throws, the flag is
                    // already true.
                    launcher.injected = true;
                    launcher.component();
                }
                return;
            }
            case 1: {
                OnboardingActivity onboarding = (OnboardingActivity) activity;
                if (!onboarding.injected) {
                    onboarding.injected = true;
                    onboarding.component();
                }
                return;
            }
            default: {
                SettingsActivity settings = (SettingsActivity) activity;
                if (!settings.injected) {
                    settings.injected = true;
                    settings.component();
                }
            }
        }
    }
}
