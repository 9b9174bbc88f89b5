/*
 * An immutable set of twelve packed color values, compared and hashed field by field.
 * ColorEquality.areEqual decides each pairwise comparison, and hashCode folds all twelve values in
 * order through HashUtils.mixLongHash. The static effectsSpec chooses the motion spec for toggle
 * effects inside a composition, based on the toggle's state.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.state.ToggleableState;
import unnamed.broadcastuihelpers.MotionToken;

public final class ColorScheme {
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;

    public ColorScheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12) {
        this.color1 = j;
        this.color2 = j2;
        this.color3 = j3;
        this.color4 = j4;
        this.color5 = j5;
        this.color6 = j6;
        this.color7 = j7;
        this.color8 = j8;
        this.color9 = j9;
        this.color10 = j10;
        this.color11 = j11;
        this.color12 = j12;
    }

    /**
     * Must run inside a composition. Each branch opens and closes its own replaceable group with a
     * distinct key, so the composer keeps the two branches' remembered data apart when the state
     * moves between Off and another value.
     */
    public static FiniteAnimationSpec effectsSpec(ToggleableState mode, Composer composer) {
        // Off gets the fast effects spec, while On and Indeterminate both get the default effects
        // spec.
        if (mode == ToggleableState.Off) {
            composer.startReplaceableGroup(1539262271);
            FiniteAnimationSpec spec = BroadcastUiHelpers.motionSpecOf(MotionToken.FastEffects, composer);
            composer.endReplaceGroup();
            return spec;
        }
        composer.startReplaceableGroup(1539355581);
        FiniteAnimationSpec spec = BroadcastUiHelpers.motionSpecOf(MotionToken.DefaultEffects, composer);
        composer.endReplaceGroup();
        return spec;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once, and null or another type is unequal. Otherwise all
        // twelve colors must match in order, and the check stops at the first mismatch.
        if (this != obj) {
            if (obj != null && (obj instanceof ColorScheme)) {
                ColorScheme colorScheme = (ColorScheme) obj;
                long first = colorScheme.color1;
                int marker = ColorPalette.marker;
                return ColorEquality.areEqual(this.color1, first) && ColorEquality.areEqual(this.color2, colorScheme.color2) && ColorEquality.areEqual(this.color3, colorScheme.color3) && ColorEquality.areEqual(this.color4, colorScheme.color4) && ColorEquality.areEqual(this.color5, colorScheme.color5) && ColorEquality.areEqual(this.color6, colorScheme.color6) && ColorEquality.areEqual(this.color7, colorScheme.color7) && ColorEquality.areEqual(this.color8, colorScheme.color8) && ColorEquality.areEqual(this.color9, colorScheme.color9) && ColorEquality.areEqual(this.color10, colorScheme.color10) && ColorEquality.areEqual(this.color11, colorScheme.color11) && ColorEquality.areEqual(this.color12, colorScheme.color12);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = ColorPalette.marker;
        // Starts from color1's hash times 31, then folds color2 through color11 in turn with 31 as
        // the multiplier argument. color12's hash is added last, without further mixing.
        int hash = HashUtils.mixLongHash(HashUtils.mixLongHash(HashUtils.mixLongHash(HashUtils.mixLongHash(HashUtils.mixLongHash(
                HashUtils.mixLongHash(HashUtils.mixLongHash(HashUtils.mixLongHash(HashUtils.mixLongHash(HashUtils.mixLongHash(
                Long.hashCode(this.color1) * 31, 31, this.color2), 31, this.color3), 31, this.color4), 31, this.color5), 31,
                this.color6), 31, this.color7), 31, this.color8), 31, this.color9), 31, this.color10), 31, this.color11);
        return Long.hashCode(this.color12) + hash;
    }
}
