/*
 * Immutable pair of packed text-unit lengths for a paragraph's first-line and later-line indents,
 * compared and printed through TextUnitUtils.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitType;

public final class TextIndent {
    /**
     * Shared instance with both indents packed from 0.
     */
    public static final TextIndent NONE = new TextIndent(SettingsUtil.intToPackedLong(0), SettingsUtil.intToPackedLong(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        long firstLine = ((TextIndent) other).firstLine;
        // Packed values are compared with equalsPacked rather than ==, and both fields must match.
        if (!TextUnitUtils.equalsPacked(this.firstLine, firstLine)) {
            return false;
        }
        long restLine = ((TextIndent) other).restLine;
        return TextUnitUtils.equalsPacked(this.restLine, restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitType[] units = TextUnitUtils.units;
        // Combines the two raw packed longs, with the first line weighted by 31.
        return (Long.hashCode(firstLine) * 31) + Long.hashCode(restLine);
    }

    @Override
    public final String toString() {
        // Each field is printed through TextUnitUtils.format rather than as its raw long.
        return "TextIndent(firstLine=" + TextUnitUtils.format(firstLine) + ", restLine=" + TextUnitUtils.format(restLine) + ')';
    }
}
