// A composition-local value holder whose value is worked out from the composition locals each time it is read (bf0,
// the computed holder, as Compose's ComputedValueHolder).
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public interface ValueHolder3 {
    /** The holder's value, read against the given composition locals. */
    Object compute(CompositionLocalMap state);
}
