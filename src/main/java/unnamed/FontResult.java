// A resolved typeface (as ui-text's TypefaceResult): value is the android.graphics.Typeface.
package unnamed;

public class FontResult {
    public final Object value;

    public FontResult(Object value) {
        this.value = value;
    }
}
