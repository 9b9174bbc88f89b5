// A width and height in pixels: the camera preview size and the size of the surface it is shown on.
package unnamed;

public final class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
