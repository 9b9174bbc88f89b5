/*
 * Holds two non-negative counts and moves a buffer's selection to span that many characters after
 * and before its start, clamped to the text bounds; instances compare and hash by the two counts.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements i31 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Both fields are stored before the check; a negative count sends the message to
        // wy1.checkArgument.
        if ((lengthBeforeCursor >= 0 && lengthAfterCursor >= 0 ? 1 : 0) == 0) {
            wy1.checkArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor
                    + " respectively.");
        }
    }

    @Override
    public final void applyTo(j31 buffer) {
        int start = buffer.start;
        TextBuffer text = buffer.text;
        int lengthAfter = this.lengthAfterCursor;
        // Example: start 5, lengthAfterCursor 3 and text length 6 give newEnd 8, which is clamped
        // to 6.
        int newEnd = start + lengthAfter;
        // On int overflow fall back to the text length
        int clampedEnd = ((start ^ newEnd) & (lengthAfter ^ newEnd)) < 0 ? text.length() : newEnd;
        buffer.setSelection(buffer.start, Math.min(clampedEnd, text.length()));
        int end = start;
        int lengthBefore = this.lengthBeforeCursor;
        // This uses the selection start read before the first setSelection, not the advanced end.
        // The start never drops below 0.
        int newStart = end - lengthBefore;
        // On int overflow fall back to zero
        buffer.setSelection(Math.max(0, ((lengthBefore ^ end) & (end ^ newStart)) < 0 ? 0 : newStart), buffer.end);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand other = (DeleteSurroundingTextCommand) o;
        int lengthBefore = other.lengthBeforeCursor;
        if (this.lengthBeforeCursor != lengthBefore) {
            return false;
        }
        return lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Example: counts 2 and 3 hash to 2 * 31 + 3 = 65.
        return lengthBeforeCursor * 31 + lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return HashUtils.format("DeleteSurroundingTextCommand(lengthBeforeCursor=", lengthBeforeCursor, ", lengthAfterCursor=", lengthAfterCursor, ")");
    }
}
