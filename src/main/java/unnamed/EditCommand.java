// A text edit applied to an editing session.
package unnamed;

public interface EditCommand {
    void apply(EditingSession editingSession);
}
