/*
 * A shared ParameterSet with no names: both name views return LayerSource.emptySet, every lookup
 * yields null, and it equals any ParameterSet that reports itself empty.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyParameters implements ParameterSet {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    @Override
    public final Set getNameSet() {
        return LayerSource.emptySet;
    }

    @Override
    public final List getValues(String str) {
        // getClass() throws NullPointerException for a null name before the null result is
        // returned.
        str.getClass();
        return null;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests only on the other side's isEmpty, so any empty ParameterSet
        // implementation compares equal.
        return (obj instanceof ParameterSet) && ((ParameterSet) obj).isEmpty();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set names() {
        return LayerSource.emptySet;
    }

    @Override
    public final String toString() {
        return "Parameters " + LayerSource.emptySet;
    }
}
