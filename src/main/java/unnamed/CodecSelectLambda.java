// The recorder settings dialog button's click (ComposeLambda2 kind 13 remembers kind 0): the dialogs of the recorder
// settings are dismissed through CodecCapabilityViewModel.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class CodecSelectLambda implements Action {
    public final CodecCapabilityViewModel viewModel;
    public final MutableState recorderState;
    public final byte kind;

    public CodecSelectLambda(CodecCapabilityViewModel viewModel, MutableState recorderState, byte kind) {
        this.viewModel = viewModel;
        this.recorderState = recorderState;
        this.kind = kind;
    }

    /** Kind 0: posts DismissDialogs (inferred: the button is the "OK" of the recorder screen's dialogs). */
    @Override
    public Object invoke() {
        viewModel.post(RecorderAction.DismissDialogs.INSTANCE);
        return Unit.INSTANCE;
    }
}
