/*
 * A stateless marker: every PoliteSetting equals every other, all of them hash alike, and each
 * prints as Polite.
 */
package unnamed;

public final class PoliteSetting {

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PoliteSetting)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Polite";
    }
}
