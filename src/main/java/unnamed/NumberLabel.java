// The label of a number choice in a settings list (the video size list: a picture height such as 1080 shows "1080p").
// Inferred from the video settings screen, its one user.
package unnamed;

public final class NumberLabel {
    public final int value;

    public NumberLabel(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + "p";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberLabel && ((NumberLabel) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
