/*
 * Value type pairing an item key with the composable transition that renders it, so animated items
 * can be compared and told apart.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * An item with a key and the transition content used to render it.
 */
public final class FadeAnimationItem {
    public final Object key;
    public final ComposableLambdaImpl transition;

    public FadeAnimationItem(Object key, ComposableLambdaImpl transition) {
        this.key = key;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FadeAnimationItem) {
            FadeAnimationItem item = (FadeAnimationItem) other;
            if (ObjectEquality.areEqual(key, item.key)) {
                // Keys are compared with ObjectEquality but transitions by reference. Two items
                // with equal keys but separately created transitions are therefore unequal.
                return transition == item.transition;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        // A null key contributes 0, so a null-keyed item hashes by its transition alone.
        int result = (key == null ? 0 : key.hashCode()) * 31;
        return transition.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + key + ", transition=" + transition + ")";
    }
}
