// The settings screens' option callbacks (VideoSettingsContent kind 21, and kind 8 through SafeMarginsCallback): each
// hands the new value of its option to the view model as an OptionsViewModel.Change; kind names the option (see the
// view model's applyTo). Inferred from the screen.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VideoSettingsCallback implements Function1<Object, Object> {
    public final BaseViewModel viewModel;
    public final byte kind;

    public VideoSettingsCallback(BaseViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        viewModel.dispatch(new OptionsViewModel.Change(kind, value));
        return Unit.INSTANCE;
    }
}
