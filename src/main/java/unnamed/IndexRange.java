// A range [start, end) of indexes that SortKeyComparator kind 5 orders by length (no other file names it).
package unnamed;

public final class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
