// Holder of a dialog button's label lambda (ComposeLambda2 kind 13's TextButton), as IconResources.DEFAULT is for the
// settings close button.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonIcons {
    private ButtonIcons() {
    }

    /**
     * The label of the recorder settings dialog's button (its click dismisses the dialogs): inferred as the "OK"
     * string, no body of it being in the tree.
     */
    public static final ComposableLambdaImpl ICON_DEFAULT = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(
            -1436055368, true, (Function3<Object, Composer, Integer, Unit>) (row, composer, changed) -> {
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    unnamed.mediautils.MediaDialogContents.text(com.softvelum.larixbroadcaster.web.R.string.ok_action, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });
}
