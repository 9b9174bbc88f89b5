// The layers editor's top-bar action (FilterLambda kind 6): kind 3 saves the edited layer order (SaveOrderEvent),
// which also leaves edit mode. Inferred from the caller: a text button of StreamerViewModel's panel.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabAction implements Function0<Object> {
    public final StreamerViewModel viewModel;
    public final byte kind;

    public TabAction(StreamerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.post(SaveOrderEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
