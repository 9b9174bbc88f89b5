/*
 * Supplies a composition value by reading the MutableState each time compute runs; the
 * CompositionLocalMap argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

public final class DynamicValueHolder implements ValueHolder3 {

    public final MutableState state;

    public DynamicValueHolder(MutableState state) {
        this.state = state;
    }

    @Override
    public Object compute(CompositionLocalMap coords) {
        return this.state.getValue();
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) return true;
        if(!(that instanceof DynamicValueHolder)) return false;
        // Compared by state identity, so two holders over distinct states that hold equal values
        // are unequal. hashCode stays consistent because the same state object always hashes the
        // same.
        return this.state == ((DynamicValueHolder) that).state;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public String toString() {
        return "DynamicValueHolder(state="+state+")";
    }
}
