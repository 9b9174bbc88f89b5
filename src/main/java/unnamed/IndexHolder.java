/*
 * Mutable holder for one int index, which starts at -1 until set.
 */
package unnamed;

public final class IndexHolder {
    public int index;
    public IndexHolder() {
        this.index = -1;
    }
}
