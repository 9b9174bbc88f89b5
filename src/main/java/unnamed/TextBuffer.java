// Mutable text of an edit buffer.
package unnamed;

public class TextBuffer {
    public final StringBuilder chars = new StringBuilder();

    public int length() {
        return this.chars.length();
    }
}
