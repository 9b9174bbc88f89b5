/*
 * Path element that forwards each accepted structure to its PathBuilder. copy returns a wrapper
 * around a new PathBuilder instead of sharing inner.
 */
package unnamed;

public final class InnerWrapper implements CopyableElement, PathElement {
    public final PathBuilder inner;

    public InnerWrapper(PathBuilder inner) {
        this.inner = inner;
    }

    @Override
    public final PathBuilder getInner() {
        return inner;
    }

    @Override
    public final void accept(FormatStructure structure) {
        inner.append(structure);
    }

    @Override
    public final CopyableElement copy() {
        return new InnerWrapper(new PathBuilder((byte) 0));
    }
}
