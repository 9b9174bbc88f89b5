// Hash step used by the compiled hashCode methods: folds an int into the running hash.
package unnamed;

public final class StrategyCollection {
    private StrategyCollection() {
    }

    /** (hash + value) * multiplier, as the compiled data-class hashCode folds an int field. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
