// A layer in the overlay preview list (WidgetData's web layers): a FeatureFlag named by the layer's id, holding its bounds.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class OverlayWidget extends FeatureFlag {
    public OverlayWidget(boolean enabled, String uuid, MutableStateFlow imageRect) {
        super(enabled, uuid, imageRect);
    }
}
