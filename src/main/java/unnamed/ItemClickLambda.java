// The layers page's list (LayerPreviewLambda body 2 hands it to its LazyColumn): one row per layer of the page's
// state, keyed by the layer, titled by its name, with its on/off switch (ImageLayerToggle, which asks for location
// access first for a GPS text). Inferred from its captures: a click hands the layer to the page's callback (its
// editor), a long press adds it to the selection or takes it out (ToggleSelectionEvent).
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.WebLayerConfig;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.broadcastuihelpers.ListItems;

public final class ItemClickLambda implements ValueCallback {
    public final TabList tabs;
    public final State pageState;
    public final MutableState locationDialog;
    public final StreamerViewModel viewModel;
    public final PairCallback onOpen;

    public ItemClickLambda(TabList tabs, State pageState, MutableState locationDialog, StreamerViewModel viewModel,
            PairCallback onOpen) {
        this.tabs = tabs;
        this.pageState = pageState;
        this.locationDialog = locationDialog;
        this.viewModel = viewModel;
        this.onOpen = onOpen;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        PagerStateValue page = (PagerStateValue) pageState.getValue();
        List<ImageLayerConfig> layers = page.layers;
        scope.items(layers.size(), index -> StreamUtilsKt.layerKey(layers.get(index)), index -> null,
                (LazyItemScope itemScope, Integer index, Composer composer, Integer changed) -> {
                    ImageLayerConfig layer = layers.get(index);
                    boolean web = layer instanceof WebLayerConfig;
                    Function2 title = (Function2<Composer, Integer, Unit>) (c, f) -> {
                        TextComposables.text(layer.getName() == null ? "" : layer.getName(), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, c, 0, 0, 0x3fffe);
                        return Unit.INSTANCE;
                    };
                    Function1 toggle = new ImageLayerToggle(tabs, locationDialog, viewModel, layer);
                    Function2 trailing = (Function2<Composer, Integer, Unit>) (c, f) -> {
                        SwitchKt.Switch(layer.isActive(), (Function1<? super Boolean, Unit>) toggle, null, null, true,
                                null, null, c, 0, 0x6c);
                        return Unit.INSTANCE;
                    };
                    Action open = () -> onOpen.invoke(layer.getId(), web);
                    Action select = () -> {
                        viewModel.post(new ToggleSelectionEvent(layer));
                        return Unit.INSTANCE;
                    };
                    ListItems.listItem(title, RowClicks.of(open, select), null, null, null, trailing, null, 0f, 0f,
                            composer, 0, 0x1c4);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
