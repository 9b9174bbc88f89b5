// One-argument callbacks of text fields, chosen by kind. Kind 18: the text field's onValueChange, which keeps the new
// text in the field's state and hands it on to the screen's callback (inferred from what the lambda captures).
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TextChangeLambda implements ValueCallback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TextChangeLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        switch (kind) {
            default:
                ((MutableState) second).setValue(text);
                return ((ValueCallback) first).invoke(text);
        }
    }
}
