// Text being edited with its selection start and end.
package unnamed;

public class j31 {
    public final TextBuffer text;
    public int start;
    public int end;

    public j31(TextBuffer text) {
        this.text = text;
    }

    public void setSelection(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
