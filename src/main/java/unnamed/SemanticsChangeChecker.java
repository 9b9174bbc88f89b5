// Compose's accessibility delegate of a compose view (AndroidComposeViewAccessibilityDelegateCompat) as its
// posted semantics change check (TaskRunnable kind 2) uses it; the private check is reached through ComposeNames.
package unnamed;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class SemanticsChangeChecker {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;
    public final Owner owner;
    /** Set while a check is posted; the served delegate keeps its own flag, cleared by checkForSemanticsChanges. */
    public boolean checkPending;

    public SemanticsChangeChecker(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
        this.owner = (Owner) ComposeNames.get(delegate, "view");
    }

    /** Sends the accessibility events for what changed since the last check, then lets a new check be posted. */
    public void checkForSemanticsChanges() {
        ComposeNames.call(delegate, "checkForSemanticsChanges");
        ComposeNames.set(delegate, "checkingForSemanticsChanges", false);
        checkPending = false;
    }
}
