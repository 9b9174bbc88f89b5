// What a settings screen's top app bar shows (VideoSettingsContent kind 18): its title and its navigation icon (null
// shows none).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TopBarState {
    public final Function2 title;
    public final Function2 navigationIcon;

    public TopBarState(Function2 title, Function2 navigationIcon) {
        this.title = title;
        this.navigationIcon = navigationIcon;
    }
}
