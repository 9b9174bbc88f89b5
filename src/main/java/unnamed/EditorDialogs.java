// The editors' two confirmation dialogs (the filter editor's UiAndUriUtils.TransformSection shows them from its
// state's askForDiscardChanges and askForDelete): material3 AlertDialogs with a text and two text buttons, the
// confirm button first, as the app's other dialogs have them. The discard question's text is a new string
// resource (inferred: no resource of the first commit holds it); the delete question is delete_item_cnf.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class EditorDialogs {
    /** AlertDialog's defaults mask with confirm, dismiss and text given: modifier, icon, title, shape, colours, elevation and properties at their defaults. */
    private static final int DIALOG_DEFAULTS = 16308;

    private EditorDialogs() {
    }

    private static ComposableLambda lambda(int key, Function2<Composer, Integer, Unit> block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The question and its two buttons: confirm runs onConfirm, dismiss (and dismissing the dialog) onDismiss. */
    public static void confirmDialog(String text, int confirmRes, Action onConfirm, Action onDismiss, Modifier modifier, Composer composer) {
        ComposableLambda confirm = lambda(-1602318811, (c, changed) -> {
            if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                MediaDialogContents.textButton(onConfirm, confirmRes, c);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
        ComposableLambda dismiss = lambda(-1602318812, (c, changed) -> {
            if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                MediaDialogContents.textButton(onDismiss, R.string.cancel_action, c);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
        ComposableLambda body = lambda(-1602318813, (c, changed) -> {
            if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
        int defaults = modifier == null ? DIALOG_DEFAULTS : DIALOG_DEFAULTS & ~4;
        AlertDialogRenderer.render(onDismiss, confirm, modifier, dismiss, null, null, body, null, 0L, 0L, 0L, 0L, null,
                composer, 0, 0, defaults);
    }

    /** Asks whether unsaved changes are dropped: Discard runs onDiscard, Cancel onDismiss. */
    public static void discardChangesDialog(Action onDiscard, Action onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1208374105);
        int dirty = changed | (composer.changedInstance(onDiscard) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            String text = StringResources_androidKt.stringResource(R.string.discard_changes_cnf, composer, 0);
            confirmDialog(text, R.string.discard_action, onDiscard, onDismiss, null, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                discardChangesDialog(onDiscard, onDismiss, c, AmfWriter.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Asks whether the item called name is deleted: Delete runs onDelete, Cancel onDismiss. Bit 2 of defaults: no modifier. */
    public static void deleteDialog(String name, Modifier modifier, Action onDelete, Action onDismiss, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1208374106);
        Modifier used = (defaults & 2) != 0 ? null : modifier;
        String text = StringResources_androidKt.stringResource(R.string.delete_item_cnf, new Object[] {name}, composer, 0);
        confirmDialog(text, R.string.delete_action, onDelete, onDismiss, used, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                deleteDialog(name, modifier, onDelete, onDismiss, c, AmfWriter.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
