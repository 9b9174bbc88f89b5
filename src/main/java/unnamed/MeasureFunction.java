/*
 * Callback interface that turns a TreeOwner and an int into a long.
 */
package unnamed;

public interface MeasureFunction {
    long measure(TreeOwner owner, int i);
}
