// The recording screen's storage-location switch (kind 16): switched on, it opens the folder picker (the
// OpenDocumentTree launcher); switched off, it clears the stored SAF folder (RecorderAction.ClearSafPath). Inferred
// from its inputs: the recorder state, CodecCapabilityViewModel and the picker.
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function1<Object, Object> {
    public final MutableState state;
    public final CodecCapabilityViewModel viewModel;
    public final ActivityResultLauncher picker;
    public final byte kind;

    public ToggleAction(MutableState state, CodecCapabilityViewModel viewModel, ActivityResultLauncher picker,
            byte kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        if ((Boolean) checked) {
            picker.launch(null);
        } else {
            viewModel.dispatch(RecorderAction.ClearSafPath.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
