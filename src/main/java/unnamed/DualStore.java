/*
 * Holds two separate ChangeList instances, both created with the holder.
 */
package unnamed;

public final class DualStore {
    public final ChangeList first = new ChangeList();
    public final ChangeList second = new ChangeList();
}
