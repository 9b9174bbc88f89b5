/*
 * An edit command that empties the whole buffer by replacing the range from 0 to its length with
 * an empty string. Every instance is equal to every other.
 */
package unnamed;

public final class DeleteAllCommand implements TextEditCommand {
    @Override
    public final void applyTo(EditBuffer editBuffer) {
        editBuffer.replace(0, editBuffer.buffer.length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Hashing the class reference gives all instances one hash, which keeps hashCode
        // consistent with equals.
        return ClassRefs.kotlinClassOf(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
