// The texts of an option row (ContentLambda kind 2): kind 0 the option's title, kind 1 its description, handing on to
// material3 Text.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemText implements Function2<Object, Object, Object> {
    public final OptionItem option;
    public final byte kind;

    public ItemText(OptionItem option, byte kind) {
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String text = kind == 0 ? option.title : option.description;
            Texts.Text(text == null ? "" : text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
