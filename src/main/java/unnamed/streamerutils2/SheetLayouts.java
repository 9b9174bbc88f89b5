package unnamed.streamerutils2;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.broadcastuihelpers.ListItems;
import unnamed.ServedHandles;

/**
 * The switch row the settings screens show (ByteKeyedAction.renderSwitch, StreamerUtils2's titledSheet): a material3
 * ListItem of a leading content, a headline and a supporting text, whose trailing content is a Switch showing checked
 * unless one is given; a click on the row runs onClick. Called as a composable (composer, changed flags, defaults).
 */
public final class SheetLayouts {
    private static final MethodHandle CLICKABLE = ServedHandles.find(ClickableKt.class, "clickable-XHw0xAI",
            Modifier.class, Modifier.class, boolean.class, String.class, Role.class, Function0.class);

    private SheetLayouts() {
    }

    /**
     * The row: modifier (defaults bit 0), checked (bit 1), disabled (bit 2: the row and its switch don't take
     * clicks), leading, headline, supporting and trailing contents (bits 3 to 6; null shows nothing, a null trailing
     * the switch), onClick (bit 7).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void titledSheet(Modifier modifier, boolean checked, boolean disabled, Function2 leading,
            Function2 headline, Function2 supporting, Function2 trailing, Function0 onClick, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1983522537);
        Modifier base = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean isChecked = (defaults & 2) == 0 && checked;
        boolean enabled = (defaults & 4) != 0 || !disabled;
        Function0<Unit> click = () -> {
            if (onClick != null) {
                onClick.invoke();
            }
            return Unit.INSTANCE;
        };
        Function2 trailingContent = trailing;
        if (trailingContent == null) {
            Function1<Boolean, Unit> toggle = value -> click.invoke();
            trailingContent = (Function2<Composer, Integer, Unit>) (switchComposer, switchChanged) -> {
                SwitchKt.Switch(isChecked, toggle, null, null, enabled, null, null, switchComposer, 0, 0x6c);
                return Unit.INSTANCE;
            };
        }
        Function2 headlineContent = headline != null ? headline
                : (Function2<Composer, Integer, Unit>) (emptyComposer, emptyChanged) -> Unit.INSTANCE;
        try {
            Modifier rowModifier = (Modifier) CLICKABLE.invokeExact(base, enabled, (String) null, (Role) null, (Function0) click);
            ListItems.listItem(headlineContent, rowModifier, null, supporting, leading, trailingContent, null, 0f, 0f,
                    composer, 0, 0x1c4);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        } finally {
            composer.endReplaceGroup();
        }
    }
}
