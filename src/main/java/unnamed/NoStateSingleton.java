/*
 * Stateless marker: every instance is equal to every other and shares one hash taken from the
 * class, so any instance matches INSTANCE.
 */
package unnamed;

public final class NoStateSingleton extends StateBase {
    public static final NoStateSingleton INSTANCE = new NoStateSingleton();

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoStateSingleton;
    }

    @Override
    public final int hashCode() {
        return NoStateSingleton.class.hashCode();
    }
}
