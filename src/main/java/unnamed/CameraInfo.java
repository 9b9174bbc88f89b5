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

    /** The frame rate ranges the camera's auto exposure offers (low, high). */
    public final java.util.ArrayList<GridPosition> fpsRanges = new java.util.ArrayList<>();
    /** 0 front, 1 back, 2 external. */
    public int lensFacing;
    /** The exposure compensation range, in steps of exposureStep. */
    public android.util.Range exposureRange;
    public float exposureStep;
    /** The physical cameras behind a logical multi-camera. */
    public final java.util.ArrayList<CameraInfo> physicalCameras = new java.util.ArrayList<>();
    /** The horizontal field of view, in degrees. */
    public float fieldOfView;
    public android.util.Range zoomRange;
    public boolean hasFlash;
    public float minFocusDistance;
    /** Ten-bit output and the dynamic range profiles it offers. */
    public boolean supportsTenBit;
    public boolean supportsHlg10;
    public boolean supportsHdr10;
    public boolean supportsHdr10Plus;
    public boolean supportsDolbyVisionRef;
    public boolean supportsDolbyVisionRefPo;
    public boolean supportsDolbyVisionOem;
    public boolean supportsDolbyVisionOemPo;
    public final java.util.ArrayList<Integer> videoStabilizationModes = new java.util.ArrayList<>();
    public final java.util.ArrayList<Integer> opticalStabilizationModes = new java.util.ArrayList<>();
    public final java.util.ArrayList<Integer> noiseReductionModes = new java.util.ArrayList<>();
}
