// The connection editor screen (ContentLambda kind 3 shows it for a StreamConfig route): a Scaffold whose top bar has
// the title, a back arrow and the save and delete actions, and whose body is the connection form (ContentLambda kind 0)
// over the view model's state; the view model's closeSelf, askForDiscardChanges and askForDelete flags close the
// screen and raise the discard and delete questions. Inferred plainest form from StreamViewModel's intents and
// StreamSettings2's flags; the filter editor's screen (UiAndUriUtils.TransformSection) handles the same flags.
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.mediautils.MediaComposables;
import unnamed.mediautils.MediaDialogContents;

public final class ConnectionEditor {
    private ConnectionEditor() {
    }

    /**
     * viewModel's form as a screen; onBack leaves it (once the view model sets closeSelf). onResult is the
     * navigation's result callback; the form reports nothing through it (inferred: no intent of the form gives a
     * result).
     */
    public static void show(StreamViewModel viewModel, Action onBack, Function2 onResult, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1420536101);
        // collectAsState's value is the snapshot MutableState produceState keeps; the form reads it as one.
        MutableState state = (MutableState) MediaComposables.collectAsState(viewModel.uiState,
                viewModel.uiState.getValue(), composer, 0);
        StreamSettings2 settings = (StreamSettings2) state.getValue();
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Action back = () -> {
            viewModel.post(new NavigateBack(false));
            return Unit.INSTANCE;
        };
        MediaComposables.backHandler(true, back, composer, 0, 0);
        // A new connection's address is prefilled from a URL on the clipboard: its text is sent once, as the editor
        // opens (the view model's UriClipData branch checks it).
        if (viewModel.connectionId == 0L) {
            composer.startReplaceGroup(-1420536110);
            MediaComposables.launchedEffect(viewModel, (Function2) (scope, continuation) -> {
                ClipData clip = context.getSystemService(ClipboardManager.class).getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    viewModel.post(new UriClipData(String.valueOf(clip.getItemAt(0).coerceToText(context))));
                }
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420536111);
            composer.endReplaceGroup();
        }
        Function2<Composer, Integer, Unit> title = (c, ch) -> {
            MediaDialogContents.text(R.string.connection_editor_title, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> navigationIcon = (c, ch) -> {
            RecordComposables.iconButton(back, true, ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), c);
            return Unit.INSTANCE;
        };
        Function3<RowScope, Composer, Integer, Unit> actions = (row, c, ch) -> {
            // A stored connection can be deleted; a new one only saved.
            if (viewModel.connectionId > 0L) {
                c.startReplaceGroup(-1420536102);
                RecordComposables.iconButton(() -> {
                    viewModel.post(RequestDelete.INSTANCE);
                    return Unit.INSTANCE;
                }, true, DeleteKt.getDelete(Icons.Filled.INSTANCE), c);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1420536103);
                c.endReplaceGroup();
            }
            RecordComposables.textButton(() -> {
                viewModel.post(SaveConnection.INSTANCE);
                return Unit.INSTANCE;
            }, true, R.string.done_action, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> topBar = (c, ch) -> {
            // Given: title, navigation icon and actions; modifier, height, insets and colours at their defaults.
            RecordComposables.topAppBar(title, null, navigationIcon, actions, 0f, null, null, c, 0, 0x72);
            return Unit.INSTANCE;
        };
        Function3<PaddingValues, Composer, Integer, Unit> body = (padding, c, ch) -> {
            new ContentLambda(state, viewModel, context, (byte) 0).invoke(padding, c, 0);
            return Unit.INSTANCE;
        };
        MediaComposables.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, body, composer, 0, 0x1fd);
        if (settings.closeSelf) {
            composer.startReplaceGroup(-1420536104);
            MediaComposables.launchedEffect(Boolean.TRUE, (Function2) (scope, continuation) -> onBack.invoke(),
                    composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420536105);
            composer.endReplaceGroup();
        }
        Action dismiss = () -> {
            viewModel.post(DismissDialog.INSTANCE);
            return Unit.INSTANCE;
        };
        if (settings.askForDiscardChanges) {
            composer.startReplaceGroup(-1420536106);
            EditorDialogs.discardChangesDialog(() -> {
                viewModel.post(new NavigateBack(true));
                return Unit.INSTANCE;
            }, dismiss, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420536107);
            composer.endReplaceGroup();
        }
        if (settings.askForDelete) {
            composer.startReplaceGroup(-1420536108);
            EditorDialogs.deleteDialog(settings.name, null, () -> {
                viewModel.post(ConfirmDelete.INSTANCE);
                return Unit.INSTANCE;
            }, dismiss, composer, 0, 2);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1420536109);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }
}
