// The checkbox of a camera row in the camera settings screen's camera list (VideoSettingsContent kind 23, kind 9
// here): checking or unchecking it toggles that camera in the selection, as clicking the row does (DeferredAction's
// RenderPayload). Inferred from its one caller.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelToggle implements Function1<Object, Object> {
    public final SourceListViewModel viewModel;
    public final RenderBlock item;
    public final byte kind;

    public ChannelToggle(SourceListViewModel viewModel, RenderBlock item, byte kind) {
        this.viewModel = viewModel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        viewModel.dispatch(new RenderPayload(item.value));
        return Unit.INSTANCE;
    }
}
