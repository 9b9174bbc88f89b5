/*
 * Immutable triple of a start, an end and a Function1 predicate; no check is made on the bounds or
 * their order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueRange {
    public final int start;
    public final int end;
    public final Function1 predicate;

    public ValueRange(int start, int end, Function1 predicate) {
        this.start = start;
        this.end = end;
        this.predicate = predicate;
    }
}
