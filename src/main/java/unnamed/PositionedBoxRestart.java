// The restart of UiAndUriUtils.PositionedBox: composes it again with the same arguments and the caller's flags.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps every argument of one PositionedBox call so the composer can run it again with the same
 * values when its scope must be redrawn.
 */
public final class PositionedBoxRestart implements Function2 {
    public final String url;
    public final float x;
    public final float y;
    public final kotlinx.coroutines.flow.StateFlow size;
    public final String openUrl;
    public final boolean autoplay;
    /**
     * The caller's changed flags; invoke sets bit 0 on them before AmfWriter.updateChangedFlags,
     * so 0x10 is passed on as 0x11.
     */
    public final int changed;
    public final int defaults;

    public PositionedBoxRestart(String url, float x, float y, kotlinx.coroutines.flow.StateFlow size, String openUrl, boolean autoplay, int changed, int defaults) {
        this.url = url;
        this.x = x;
        this.y = y;
        this.size = size;
        this.openUrl = openUrl;
        this.autoplay = autoplay;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The composer comes as the first argument; the second is not read, and defaults are
        // passed on unchanged.
        UiAndUriUtils.PositionedBox(this.url, this.x, this.y, this.size, this.openUrl, this.autoplay, (Composer) composer,
                AmfWriter.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
