// The safe margins settings' view model (VideoSettingsContent kind 8): holds SafeMarginsState and applies each change
// the screen's callbacks (SafeMarginsCallback) send. Inferred from the screen, its one user; its seven options are the
// display settings' seven (DisplaySettings), which it reads and writes through SafeMarginsPrefs.
package unnamed;

import android.content.Context;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.coroutines.Continuation;

public final class SafeMarginsViewModel extends OptionsViewModel {
    public SafeMarginsViewModel(Context context) {
        super(context);
        SafeMarginsPrefs.follow(this);
    }

    @Override
    public final Object createInitialState() {
        return SafeMarginsPrefs.defaultState();
    }

    @Override
    protected Object saved(Change change, Continuation continuation) {
        return SafeMarginsPrefs.save(this, change, continuation);
    }

    /**
     * Fields (the SafeMarginsCallback kinds): 0 overlay, 1 secondary overlay, 2 indicator, 3 system overlay, 4 show
     * safe margins, 5 ratios (a Set), 6 margin size (a Float).
     */
    @Override
    protected Object applyTo(Object state, int field, Object value) {
        SafeMarginsState s = (SafeMarginsState) state;
        boolean overlay = s.overlayEnabled;
        boolean secondary = s.secondaryOverlayEnabled;
        boolean indicator = s.indicatorEnabled;
        boolean system = s.systemOverlayEnabled;
        boolean show = s.showSafeMargins;
        Set ratios = s.ratios;
        float size = s.marginSize;
        switch (field) {
            case 0: overlay = (Boolean) value; break;
            case 1: secondary = (Boolean) value; break;
            case 2: indicator = (Boolean) value; break;
            case 3: system = (Boolean) value; break;
            case 4: show = (Boolean) value; break;
            case 5: ratios = new LinkedHashSet((Set) value); break;
            case 6: size = ((Number) value).floatValue(); break;
            default: return s;
        }
        return new SafeMarginsState(overlay, secondary, indicator, system, show, ratios, size);
    }
}
