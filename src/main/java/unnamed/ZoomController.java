// A camera zoom: applyZoom only records the ratio for the next request, setZoom also sends it to the running session.
package unnamed;

public interface ZoomController {
    void applyZoom(float ratio);

    void setZoom(float ratio);

    void reset();
}
