// The x and y scale that fit a camera picture into the output, from VideoStreamBase.computeViewTransform.
package unnamed;

public final class ViewTransform {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
}
