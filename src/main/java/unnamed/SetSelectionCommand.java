/*
 * Edit command that stores a requested selection range and applies it to an editing session,
 * clamping both ends against the current text length and putting the smaller end first.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditingSession editingSession) {
        // Both ends pass through AnimationUtils3.clamp with bounds 0 and the text length. If they
        // come out as 4 and 1, setSelection receives (1, 4); equal ends give a collapsed
        // selection.
        int clampedStart = AnimationUtils3.clamp(this.start, 0, editingSession.text.length());
        int clampedEnd = AnimationUtils3.clamp(this.end, 0, editingSession.text.length());

        if (clampedStart < clampedEnd) {
            editingSession.setSelection(clampedStart, clampedEnd);
        } else {
            editingSession.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand other = (SetSelectionCommand) obj;
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so equal commands hash alike; (2, 5)
        // hashes to 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return HashUtils.buildString("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
