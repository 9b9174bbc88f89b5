// A composable text label of a fixed string (kind 1: a drop-down menu entry), handing on to material3 Text.
package unnamed;

import androidx.compose.runtime.Composer;

public final class TextLabel extends GroupContent {
    public final String text;
    public final byte kind;

    public TextLabel(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        Texts.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
