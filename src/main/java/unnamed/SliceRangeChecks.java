// The index checks of SubListView's kind 1: the same rules as kind 0's (ListRangeChecks).
package unnamed;

public final class SliceRangeChecks extends ListRangeChecks {
    private SliceRangeChecks() {
    }
}
