// The safe margins settings' state: what VideoSettingsContent reads to draw the overlay switches, ratios and margin size.
package unnamed;

import java.util.Set;

public final class SafeMarginsState {
    public final boolean overlayEnabled;
    public final boolean secondaryOverlayEnabled;
    public final boolean indicatorEnabled;
    public final boolean systemOverlayEnabled;
    public final boolean showSafeMargins;
    /** The selected aspect ratios, as their value strings ("1.0", "1.33", "1.78", ...). */
    public final Set ratios;
    /** The margin size in percent, 0 to 20. */
    public final float marginSize;

    public SafeMarginsState(boolean overlayEnabled, boolean secondaryOverlayEnabled, boolean indicatorEnabled,
            boolean systemOverlayEnabled, boolean showSafeMargins, Set ratios, float marginSize) {
        this.overlayEnabled = overlayEnabled;
        this.secondaryOverlayEnabled = secondaryOverlayEnabled;
        this.indicatorEnabled = indicatorEnabled;
        this.systemOverlayEnabled = systemOverlayEnabled;
        this.showSafeMargins = showSafeMargins;
        this.ratios = ratios;
        this.marginSize = marginSize;
    }
}
