package unnamed;

/**
 * One camera the device offers, as listed for the camera choice; [id] is its camera2 id, the value
 * that the cam_list setting stores (CameraConfig.findCamera).
 */
public class CameraInfo {
    public String id;

    /** The sizes the camera can deliver to a video encoder (CompatHelpers.describeCamera fills them). */
    public final java.util.ArrayList<Size2> videoSizes = new java.util.ArrayList<>();

    /** The camera's video sizes. */
    public java.util.List<Size2> getSizes() {
        return videoSizes;
    }
}
