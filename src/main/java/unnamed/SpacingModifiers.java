// Holder of the update screen's gap between its links (SpacingModifiers.padding), handing on to SizeModifiers.heightIn.
package unnamed;

import androidx.compose.ui.Modifier;

public final class SpacingModifiers {
    private SpacingModifiers() {
    }

    /** The modifier of a Spacer size dp tall (inferred: it is only given to IntParser.spacer between two links). */
    public static Modifier padding(Modifier modifier, float size) {
        return SizeModifiers.heightIn(modifier, size, size, 0);
    }
}
