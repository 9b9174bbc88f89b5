/*
 * Immutable column/row pair ordered row-major: compareTo sorts by row first, then by column within
 * the same row.
 */
package unnamed;

import java.util.Locale;

public final class GridPosition implements Comparable {
    public final int column;
    public final int row;

    public GridPosition(int i, int i2) {
        this.column = i;
        this.row = i2;
    }

    @Override
    public final int compareTo(Object obj) {
        GridPosition other = (GridPosition) obj;
        // For example, column 5 row 1 sorts before column 0 row 2 because the rows differ, while
        // column 0 row 2 precedes column 3 row 2 on column.
        int compare = Integer.compare(this.row, other.row);
        return compare == 0 ? Integer.compare(this.column, other.column) : compare;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GridPosition.class == obj.getClass()) {
            GridPosition gridPosition = (GridPosition) obj;
            if (this.column == gridPosition.column && this.row == gridPosition.row) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Column 2, row 3 hashes to 31 * 2 + 3 = 65. Equal positions always share a hash, since
        // both fields feed it.
        return (31 * this.column) + this.row;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "(%1$d..%2$d)", Integer.valueOf(this.column), Integer.valueOf(this.row));
    }
}
