// The texts of an option row (ContentLambda kind 2): kind 0 the option's title, kind 1 its description, handing on to
// material3 Text.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ItemText extends GroupContent {
    public final OptionItem option;
    public final byte kind;

    public ItemText(OptionItem option, byte kind) {
        this.option = option;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        String text = kind == 0 ? option.title : option.description;
        Texts.Text(text == null ? "" : text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                262142);
    }
}
