// A text edit applied to a selection buffer.
package unnamed;

public interface i31 {
    void applyTo(j31 buffer);
}
