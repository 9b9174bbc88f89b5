/*
 * Immutable box around a single int.
 */
package unnamed;

public final class IntBox {
    public final int value;

    public IntBox(int i) {
        this.value = i;
    }
}
