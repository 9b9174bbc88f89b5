// A font synthesis setting (as ui-text's FontSynthesis value class): 0 none, 1 weight, 2 style, 65535 all.
package unnamed;

public final class FontSyntheticKey {
    public final int value;

    public FontSyntheticKey(int value) {
        this.value = value;
    }
}
