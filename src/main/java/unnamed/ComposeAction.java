/*
 * A composable lambda of two arguments, the composer and the change flags, whose kind picks what
 * it emits. Kind 0 draws the connections section from a list, a flag and two states. Kind 1 draws
 * the connection-update view from a modifier and content. Kind 28 draws a top-bar back-arrow
 * button. Each constructor fixes the kind and fills the fields its branch reads.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final byte kind;
    public final Object payload;
    public final boolean flag;
    public final MutableState handler;
    public final Object slot;

    /**
     * The trailing int is not stored, and this constructor always sets kind 0.
     */
    public ComposeAction(List list, boolean z, MutableState valueSetter, MutableState valueSetter2, int i) {
        this.kind = 0;
        this.payload = list;
        this.flag = z;
        this.handler = valueSetter;
        this.slot = valueSetter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.slot;
        Object obj4 = this.payload;
        switch (b) {
            case 0: {
                List list = (List) obj4;
                MutableState valueSetter = (MutableState) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ConnectionViews.ConnectionsSection(list, this.flag, this.handler, valueSetter, composer, AmfWriter.updateChangedFlags(3457));
                break;
            }
            case 28: {
                // The back arrow of a screen's top bar (CameraHelper's PermissionRequestScreen): an icon button that
                // runs the screen's action.
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // When the low two flag bits equal 2, the inputs are unchanged and
                // composer.shouldExecute may skip the body. The else branch then calls
                // skipToGroupEnd so the composer's recorded groups stay consistent.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    unnamed.lifecycleutils.RecordComposables.iconButton((Action) obj4, true,
                            androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                                    androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Any kind other than 0 and 28 lands here, including kind 1 from the second
            // constructor. This branch casts the payload to Modifier and the slot to
            // ComposableContent.
            default: {
                Modifier operation = (Modifier) obj4;
                ComposableContent content = (ComposableContent) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ConnectionUpdateViews.update(this.flag, this.handler, operation, content, composer, AmfWriter.updateChangedFlags(3121));
                break;
            }
        }
        return unit;
    }

    public ComposeAction(boolean z, MutableState valueSetter, Modifier operation, ComposableContent composableContent, int i) {
        this.kind = 1;
        this.flag = z;
        this.handler = valueSetter;
        this.payload = operation;
        this.slot = composableContent;
    }

    /** Kind 28: the back arrow of a screen's top bar; action runs on its click. */
    public ComposeAction(Action action, byte kind) {
        // handler and slot stay null here, and only the kind 28 branch reads neither of them.
        this.kind = kind;
        this.payload = action;
        this.flag = false;
        this.handler = null;
        this.slot = null;
    }
}
