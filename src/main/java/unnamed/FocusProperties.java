// The focus properties a StateLambda (kind 1) fills from its modifiers: the served FocusProperties' settings (through
// the served FocusPropertiesImpl it holds) plus the updating flag the lambda sets while the modifiers apply theirs.
// Inferred from StateLambda alone: the served interface has no updating flag, so the lambda's argument is this holder.
package unnamed;

import androidx.compose.ui.focus.FocusPropertiesImpl;

public final class FocusProperties {
    /** The served focus properties the modifiers set (canFocus, next, previous, ...). */
    public final FocusPropertiesImpl properties = new FocusPropertiesImpl();
    /** True while the modifiers are being applied. */
    public boolean updating;
}
