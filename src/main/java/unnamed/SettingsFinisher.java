/*
 * A no-argument callback that sets result code 202 on the held SettingsActivity and finishes it,
 * and does nothing when the activity is null. Both switch branches behave the same. Unit is
 * returned in either case.
 */
package unnamed;

import android.app.Activity;

import com.dorsara.streamer.SettingsActivity;
import kotlin.Unit;

public final class SettingsFinisher implements CacheSettings {
    public final byte $dispatch_receiver;
    public final SettingsActivity activity;

    public SettingsFinisher(SettingsActivity settingsActivity, byte b) {
        this.$dispatch_receiver = b;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.$dispatch_receiver;
        Unit unit = Unit.INSTANCE;
        Activity settingsActivity = this.activity;
        switch (b) {
            case 0:
                if (settingsActivity != null) {
                    // The result is set before finish so that it is delivered to whoever started
                    // the activity.
                    settingsActivity.setResult(202);
                    settingsActivity.finish();
                }
                break;
            default:
                if (settingsActivity != null) {
                    settingsActivity.setResult(202);
                    settingsActivity.finish();
                }
                break;
        }
        return unit;
    }
}
