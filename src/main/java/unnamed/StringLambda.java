// The composable content lambdas that show one captured string, picked by kind: 8 is the text of
// CompatUtils.labelledToggle's dialog.
package unnamed;

import androidx.compose.runtime.Composer;

public final class StringLambda extends GroupContent {
    public final String text;
    public final byte kind;

    public StringLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        TextComposable.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
