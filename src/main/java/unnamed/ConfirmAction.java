// The confirming button of the settings import dialog (VideoSettingsContent kind 10): it applies the scanned or typed
// settings link (StreamerControlViewModel's ApplyImportEvent, confirmed) and closes the dialog. Inferred from its one
// caller and the share screen's events.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ConfirmAction implements Action {
    public final byte kind;
    public final StreamerControlViewModel viewModel;
    public final MutableState visible;

    public ConfirmAction(byte kind, StreamerControlViewModel viewModel, MutableState visible) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        viewModel.onEvent(new ApplyImportEvent(true));
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
