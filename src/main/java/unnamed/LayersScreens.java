// The layers screen (MediaUtils.renderStreamer, which ComposeLambda2 kind 6 re-runs with its two arguments): the
// overlays page (SettingsPage) listing the layers that the screen's StreamerViewModel holds.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import com.dorsara.streamer.entity.ImageLayerConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayersScreens {
    private LayersScreens() {
    }

    /**
     * (viewModel, onBack): the top bar (the overlays header, a back arrow running onBack) and one row per layer of the
     * view model's state, titled by the layer's name; a click on a row turns the layer on or off. Inferred plainest
     * form of the layers screen: its body is not in the tree.
     */
    public static void render(StreamerViewModel viewModel, Action onBack, Composer composer, int changed) {
        State current = SnapshotStateKt.collectAsState(viewModel.state, null, composer, 0, 1);
        PagerStateValue value = (PagerStateValue) current.getValue();
        Function2<Composer, Integer, Unit> rows = (c, flags) -> {
            for (ImageLayerConfig layer : value.layers) {
                String name = layer.getName() == null ? "" : layer.getName();
                Function2<Composer, Integer, Unit> rowTitle = (rc, rf) -> {
                    TextComposables.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, rc, 0, 0, 262142);
                    return Unit.INSTANCE;
                };
                Function0<Unit> toggle = () -> {
                    viewModel.post(new LayerToggleEvent(layer.getId(), !layer.isActive(),
                            layer instanceof com.dorsara.streamer.entity.WebLayerConfig));
                    return Unit.INSTANCE;
                };
                c.startMovableGroup(-1436055372, Long.valueOf(layer.getId()));
                unnamed.lifecycleutils.RecordComposables.clickRow(rowTitle, null, true, toggle, c);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        };
        SettingsPage.show(com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_overlays, onBack, rows, composer);
    }
}
