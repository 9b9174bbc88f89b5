// A font style (as ui-text's FontStyle value class): 0 normal, 1 italic.
package unnamed;

public final class FontStyleKey {
    public final int value;

    public FontStyleKey(int value) {
        this.value = value;
    }
}
