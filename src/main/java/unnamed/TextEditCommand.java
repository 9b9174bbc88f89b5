// A text edit applied to an edit buffer.
package unnamed;

public interface TextEditCommand {
    void applyTo(EditBuffer editBuffer);
}
