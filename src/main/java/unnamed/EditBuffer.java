// Mutable text being edited.
package unnamed;

public class EditBuffer {
    public final StringBuilder buffer = new StringBuilder();

    public void replace(int start, int end, String text) {
        this.buffer.replace(start, end, text);
    }
}
