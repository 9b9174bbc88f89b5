package unnamed;

/**
 * One camera the device offers, as listed for the camera choice; [id] is its camera2 id, the value
 * that the cam_list setting stores (CameraConfig.findCamera).
 */
public class CameraInfo {
    public String id;
}
