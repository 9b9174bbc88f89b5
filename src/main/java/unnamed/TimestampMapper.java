/*
 * Declares one mapping that turns a long input into a long, given a rectangle, a layout direction
 * and a delay.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface TimestampMapper {
    public long mapTimestamp(IntRect baseResolution, long input, LayoutDirection layoutDirection, long delay);
}
