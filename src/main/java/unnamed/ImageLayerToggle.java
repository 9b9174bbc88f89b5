/*
 * Toggle callback for an image layer's visibility, receiving the new on/off state as a Boolean.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.WebLayerConfig;
import kotlin.Unit;

public final class ImageLayerToggle implements ValueCallback {
    public final ImageLayerConfig config;
    public final TabList tabList;
    public final StreamerViewModel viewModel;
    public final MutableState dialogState;

    public ImageLayerToggle(TabList tabList, MutableState mutableState, StreamerViewModel streamerViewModel, ImageLayerConfig imageLayerConfig) {
        this.config = imageLayerConfig;
        this.tabList = tabList;
        this.viewModel = streamerViewModel;
        this.dialogState = mutableState;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        boolean z = ((Boolean) obj).booleanValue();
        ImageLayerConfig imageLayerConfig = this.config;
        boolean hasGpsPlaceholder = StreamUtilsKt.hasGpsPlaceholder(imageLayerConfig);
        TabList tabList = this.tabList;
        // A layer whose config has a GPS placeholder is toggled only once CodecLookup reports the
        // tab list ready. Otherwise no event is sent, and dialogState is set to true to show a
        // dialog.
        if (!hasGpsPlaceholder || CodecLookup.isReady(tabList)) {
            // The event carries the value from config.h(), the requested state, and whether the
            // layer is a WebLayerConfig.
            LayerToggleEvent event = new LayerToggleEvent(imageLayerConfig.h(), z, imageLayerConfig instanceof WebLayerConfig);
            this.viewModel.onEvent(event);
        } else {
            this.dialogState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
