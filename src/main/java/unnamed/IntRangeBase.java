/*
 * Keeps a validated, normalized int progression whose equality and hashing agree on one rule:
 * every empty progression is equal to every other, whatever its bounds.
 */
package unnamed;

import kotlin.internal.ProgressionUtilKt;

// An arithmetic progression of ints, as Kotlin's IntProgression: first, last (the last element reached) and step.

public class IntRangeBase {
    public final int first;
    public final int last;
    public final int step;

    public IntRangeBase(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // Here last becomes the final element actually reached, not endInclusive: start 1, end 10,
        // step 4 yields 1, 5, 9, so last is 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // A progression is empty when first lies past last in the step's direction, e.g. 5..1 with
        // step 1.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRangeBase)) {
            return false;
        }
        IntRangeBase progression = (IntRangeBase) other;
        return (isEmpty() && progression.isEmpty())
                || (first == progression.first && last == progression.last && step == progression.step);
    }

    @Override
    public int hashCode() {
        // All empty progressions hash to -1 so they stay consistent with equals.
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + (-step);
    }
}
