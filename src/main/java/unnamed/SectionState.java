// The pause-mode settings screen's state as its composables read it (FilterLambda kind 7; ComposeLambda2 reads the
// same state as PauseModeState), built from OverlayConfigSync's OverlaySettingsState. Inferred from the callers: per
// slot (pause, standby, muted) the image-layer keys ("overlay#id") and web-layer keys ("widget#id") kept on, the
// image layers offered (keys and names), the three preview-mode sets and the three switches.
package unnamed;

import java.util.List;
import java.util.Set;

public final class SectionState {
    /** The image layers offered, as "overlay#id" keys, and their names, index by index. */
    public final List options;
    public final List optionLabels;
    /** Per slot, the image layers' and the web layers' keys kept on. */
    public final Set primaryFirst;
    public final Set extraFirst;
    public final Set primarySecond;
    public final Set extraSecond;
    public final Set primaryThird;
    public final Set extraThird;
    /** Save the overlay selection (the third switch). */
    public final boolean toggled;
    /** The preview-mode sets (mode ordinals as strings) and the first two switches, under ComposeLambda2's names. */
    public final Set pauseLayers;
    public final Set standbyLayers;
    public final Set mutedLayers;
    public final boolean showOnPreview;
    public final boolean showPauseHint;

    public SectionState(OverlaySettingsState state) {
        this.options = state.getLayers();
        this.optionLabels = state.getLayerNames();
        this.primaryFirst = OverlayConfigSync.toOverlayKeys(state.getPrimaryOverlays());
        this.extraFirst = OverlayConfigSync.toWidgetKeys(state.getPrimaryWidgets());
        this.primarySecond = OverlayConfigSync.toOverlayKeys(state.getSecondaryOverlays());
        this.extraSecond = OverlayConfigSync.toWidgetKeys(state.getSecondaryWidgets());
        this.primaryThird = OverlayConfigSync.toOverlayKeys(state.getTertiaryOverlays());
        this.extraThird = OverlayConfigSync.toWidgetKeys(state.getTertiaryWidgets());
        this.toggled = state.getTertiaryFlag();
        this.pauseLayers = state.getPrimaryValues();
        this.standbyLayers = state.getSecondaryValues();
        this.mutedLayers = state.getTertiaryValues();
        this.showOnPreview = state.getPrimaryFlag();
        this.showPauseHint = state.getSecondaryFlag();
    }
}
