// The camera settings screen's list and custom rows (ByteKeyedAction.ListSetting, CustomSetting), handing on to the served material3 DropdownMenuItem and RadioButton. Plainest working form (inferred from the calls): a list setting is its title followed by one radio row per choice; a custom setting is its title followed by its content; ContentBox's titled section is a Card.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsListRows {
    private SettingsListRows() {
    }

    /**
     * The title, then one radio row per value labelled by the label at the same position (the value itself when
     * there is none); the row whose value equals value is selected, and a click hands its value to onChange.
     * trailing (extra content of the row) is shown after the choices.
     */
    public static void listSetting(Modifier modifier, boolean enabled, Function2 title, String value, List values,
            List labels, Function2 trailing, Function1 onChange, Composer composer) {
        composer.startReplaceGroup(-1412740001);
        if (title != null) {
            title.invoke(composer, 0);
        }
        for (int i = 0; i < values.size(); i++) {
            Object choice = values.get(i);
            String label = String.valueOf(i < labels.size() ? labels.get(i) : choice);
            boolean selected = choice != null && choice.equals(value);
            Function0<Unit> onClick = () -> {
                onChange.invoke(choice);
                return Unit.INSTANCE;
            };
            composer.startMovableGroup(-1412740002, choice);
            Function2<Composer, Integer, Unit> radio = (c, ch) -> {
                RadioButtonKt.RadioButton(selected, onClick, null, enabled, null, null, c, 0, 0x34);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> text = (c, ch) -> {
                TextComposable.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                return Unit.INSTANCE;
            };
            AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, radio, null, enabled, null, null, null,
                    composer, 0, 0x1D0 | (modifier == null ? 4 : 0));
            composer.endMovableGroup();
        }
        if (trailing != null) {
            trailing.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }

    /** The title, then the content. */
    public static void customSetting(Function2 title, Function2 content, Composer composer) {
        composer.startReplaceGroup(-1412740003);
        if (title != null) {
            title.invoke(composer, 0);
        }
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }

    /**
     * A titled section: a material3 Card (a Column) holding the title, when there is one, and then the content with the
     * card's column as its receiver. A null modifier is the plain Modifier.
     */
    public static void contentBox(Modifier modifier, Function2 title, Function3 content, Composer composer) {
        Function3<ColumnScope, Composer, Integer, Unit> body = (scope, c, ch) -> {
            if (c.shouldExecute((ch & 17) != 16, ch & 1)) {
                if (title != null) {
                    title.invoke(c, 0);
                }
                content.invoke(scope, c, 0);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        // Served defaults: shape, colors, elevation and border (bits 1 to 4), and the modifier when there is none.
        CardKt.Card(modifier == null ? Modifier.Companion : modifier, null, null, null, null,
                (Function3) ComposableLambdaKt.composableLambda(composer, -1412740004, true, body), composer, 0, 0x1E);
    }
}
