// The image layer form's "select file" click: opens the system picker for an image through the form's launcher.
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

/**
 * Inferred from LayerEditorComposable case 3 (kind 2): the button's face is layer_select_file_title and the action
 * captures only the launcher the screen passes; the launcher is taken to be a GetContent one, so its input is the
 * picked file's MIME type.
 */
public final class ContentBlock implements Action {
    public final ActivityResultLauncher launcher;
    public final byte kind;

    public ContentBlock(ActivityResultLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.launcher.launch("image/*");
        return Unit.INSTANCE;
    }
}
