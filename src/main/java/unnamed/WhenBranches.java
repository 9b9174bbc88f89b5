// Holder of the throw of an exhaustive `when` that matched no branch.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
