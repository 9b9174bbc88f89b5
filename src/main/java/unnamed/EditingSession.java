// Text being edited together with its selection range.
package unnamed;

public class EditingSession {
    public final String text;
    public int selectionStart;
    public int selectionEnd;

    public EditingSession(String text) {
        this.text = text;
    }

    public void setSelection(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }
}
