// The Android view a settings screen hosts in its composition (VideoSettingsContent kind 0).
package unnamed;

import android.view.View;

public final class HostState {
    public final View view;

    public HostState(View view) {
        this.view = view;
    }
}
