/*
 * Immutable value holder for an alignment, a size callback, a finite animation spec and a clip
 * flag, with equality, hashing and a string form built from all four fields.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

public final class ChangeSizeData {
    public final Alignment alignment;
    public final FiniteAnimationSpec animationSpec;
    public final boolean clip;
    /**
     * Compared with ObjectEquality like the other references, so two instances match only when
     * their callbacks are themselves equal.
     */
    public final ValueCallback size;

    public ChangeSizeData(Alignment alignment, ValueCallback size, FiniteAnimationSpec animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChangeSizeData)) {
            return false;
        }
        ChangeSizeData changeSizeClass = (ChangeSizeData) object;

        if (!ObjectEquality.areEqual(this.alignment, changeSizeClass.alignment)) {
            return false;
        }

        if (!ObjectEquality.areEqual(this.size, changeSizeClass.size)) {
            return false;
        }

        if (!ObjectEquality.areEqual(this.animationSpec, changeSizeClass.animationSpec)) {
            return false;
        }
        return this.clip == changeSizeClass.clip;
    }

    @Override
    public final int hashCode() {
        // Folds alignment, size, animationSpec and clip with the multiplier 31 in the same order
        // that equals compares them; hashCode is called directly on each reference field, so a
        // null one throws here.
        int specHash = this.animationSpec.hashCode();

        return Boolean.hashCode(this.clip) + ((specHash + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output is labelled ChangeSize rather than with the class name.
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ')';
    }
}
