// A date-time format builder over its list of format structures, which can make an empty builder of its own kind.
package unnamed;

public interface CopyableElement {
    PathBuilder getInner();

    CopyableElement copy();
}
