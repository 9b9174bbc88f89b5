// The composable lambdas that show one captured string, picked by kind: 6 and 10 the text itself (the summary of
// the record-folder row in ComposableBlock2, the label of UiAndUriUtils.LabelText), 11 the restart of LabelText
// with its caller's flags.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final int flags;
    public final byte kind;

    public TextLambda(String text, byte kind) {
        this(text, 0, kind);
    }

    public TextLambda(String text, int flags, byte kind) {
        this.text = text;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        switch (this.kind) {
            case 11:
                UiAndUriUtils.LabelText(this.text, composer, AmfWriter.updateChangedFlags(this.flags | 1));
                break;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
