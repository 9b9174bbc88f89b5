// The click of the recording settings' storage-location row (ComposableBlock2 kind 7, kind 3 here): opens the folder
// picker (the OpenDocumentTree launcher, started with no initial folder as ToggleAction starts it).
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

public final class PickerClickLambda implements Action {
    public final ActivityResultLauncher picker;
    public final byte kind;

    public PickerClickLambda(ActivityResultLauncher picker, byte kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        picker.launch(null);
        return Unit.INSTANCE;
    }
}
