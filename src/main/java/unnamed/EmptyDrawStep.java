/*
 * A singleton draw step that draws nothing: draw only calls finish on the node and ignores every
 * other argument.
 */
package unnamed;

public final class EmptyDrawStep extends DrawStep {
    public static final EmptyDrawStep INSTANCE = new EmptyDrawStep(0, 0, 3);

    @Override
    public final void draw(TreeOwner treeOwner, DrawNode node, DrawWriter writer, DrawTracker tracker, DrawSize size) {
        node.finish();
    }

    public EmptyDrawStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
