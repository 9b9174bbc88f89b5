// The settings screens' styled box, sheet and hosted view (UiHelpers.StyledBox, UiHelpers.SheetLayout,
// ComposeBridge.HostView), handing on to the served layout node steps (as VideoSettingsContent builds a Box), Dialog,
// AndroidView and BackHandler. Plainest working forms, inferred from VideoSettingsContent kinds 0, 6 and 7.
package unnamed;

import android.view.View;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.broadcastuihelpers.BroadcastUiSlotsKt;
import unnamed.mediautils.MediaDialogContents;

public final class SettingsBoxes {
    private SettingsBoxes() {
    }

    /** A Box (top start) of the content, padded on every side by the style's padding. */
    public static void styledBox(Modifier modifier, ContentStyle style, Function2 content, Composer composer) {
        Modifier base = modifier == null ? Modifier.Companion : modifier;
        Modifier padded = CollectionArrays.padding(base, style.padding, style.padding, style.padding, style.padding, 0);
        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false);
        BroadcastUiSlotsKt.emitLayout(composer, padded, measurePolicy, () -> {
            content.invoke(composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** While the sheet is open: a dialog of its title with OK (onSubmit) and Cancel (onDismiss); both close it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sheetLayout(SheetState state, Action onDismiss, Action onSubmit, Composer composer) {
        composer.startReplaceGroup(-884124000);
        if (state.isVisible()) {
            Function0<Unit> dismiss = () -> {
                state.hide();
                onDismiss.invoke();
                return Unit.INSTANCE;
            };
            Function0<Unit> submit = () -> {
                state.hide();
                onSubmit.invoke();
                return Unit.INSTANCE;
            };
            Function2 body = (Function2<Composer, Integer, Unit>) (c, ch) -> {
                if (state.title != null) {
                    state.title.invoke(c, 0);
                }
                MediaDialogContents.textButton(submit, R.string.ok_action, c);
                MediaDialogContents.textButton(dismiss, R.string.cancel_action, c);
                return Unit.INSTANCE;
            };
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(dismiss, null, body, composer, 0, 2);
        }
        composer.endReplaceGroup();
    }

    /** The state's view, handed to onEvent once it is in the composition; Back runs onDismiss. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void hostView(HostState state, Function1 onEvent, Action onDismiss, Composer composer) {
        BackHandlerKt.BackHandler(true, (Function0) onDismiss, composer, 0, 0);
        View view = state.view;
        Function1 factory = context -> view;
        Function1 update = hosted -> {
            if (onEvent != null) {
                onEvent.invoke(hosted);
            }
            return Unit.INSTANCE;
        };
        // Served default (mask bit 1): the plain Modifier.
        AndroidView_androidKt.AndroidView(factory, null, update, composer, 0, 2);
    }
}
