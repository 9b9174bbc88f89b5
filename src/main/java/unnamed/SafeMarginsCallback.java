// The safe margins settings' option callbacks (VideoSettingsContent kind 8): each hands the new value of its option
// to the view model as a SafeMarginsViewModel.Change; kind names the option (see Change). Inferred from the screen.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeMarginsCallback implements Function1<Object, Object> {
    public final SafeMarginsViewModel viewModel;
    public final byte kind;

    public SafeMarginsCallback(SafeMarginsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        viewModel.dispatch(new SafeMarginsViewModel.Change(kind, value));
        return Unit.INSTANCE;
    }
}
