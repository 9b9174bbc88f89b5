// Holder of a dialog button's label lambda (ComposeLambda2 kind 13's TextButton), as IconResources.DEFAULT is for the
// settings close button.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ButtonIcons {
    private ButtonIcons() {
    }

    /**
     * The label of the recorder settings dialog's button (its click dismisses the dialogs): inferred as the "OK"
     * string, no body of it being in the tree.
     */
    public static final ComposableLambdaImpl ICON_DEFAULT =
            ButtonLabel.of(-1436055368, com.softvelum.larixbroadcaster.web.R.string.ok_action);
}
