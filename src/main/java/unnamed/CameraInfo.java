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
    /** The zoom ratio range; 1..1 (no zoom) where the camera reports none (storeRanges reads it). */
    public android.util.Range zoomRange = new android.util.Range<>(1.0f, 1.0f);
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
    /** The physical cameras behind a logical multi-camera (the same list as physicalCameras). */
    public final java.util.ArrayList<CameraInfo> children = physicalCameras;
    /** The frame rate ranges (the same list as fpsRanges). */
    public final java.util.ArrayList<GridPosition> positions = fpsRanges;

    /**
     * The capture size for a stream of frameSize: frameSize itself when the camera offers it, else the
     * smallest offered size of the same aspect ratio that covers it, else the offered size closest in
     * area; null for a null frameSize or a camera without sizes.
     */
    public Size2 resolveSize(Size2 frameSize) {
        if (frameSize == null || videoSizes.isEmpty()) {
            return null;
        }
        Size2 sameRatio = null;
        Size2 closest = null;
        long wanted = (long) frameSize.width * frameSize.height;
        long closestDiff = Long.MAX_VALUE;
        for (Size2 size : videoSizes) {
            if (size.width == frameSize.width && size.height == frameSize.height) {
                return size;
            }
            long area = (long) size.width * size.height;
            // Same aspect ratio: width * h == height * w, compared in long to avoid overflow.
            if ((long) size.width * frameSize.height == (long) size.height * frameSize.width && area >= wanted
                    && (sameRatio == null || area < (long) sameRatio.width * sameRatio.height)) {
                sameRatio = size;
            }
            long diff = Math.abs(area - wanted);
            if (diff < closestDiff) {
                closestDiff = diff;
                closest = size;
            }
        }
        return sameRatio != null ? sameRatio : closest;
    }

    /** The camera as the debug report lists it (CameraHelper.ShowSection), as the data classes' toString reads. */
    @Override
    public String toString() {
        return "CameraInfo(id=" + id + ", facing=" + lensFacing + ", sizes=" + videoSizes + ", fpsRanges=" + fpsRanges
                + ")";
    }

    /** The camera's fps range equal to range, or null when range is null or not offered. */
    public GridPosition resolvePosition(GridPosition range) {
        if (range == null) {
            return null;
        }
        for (GridPosition candidate : fpsRanges) {
            if (candidate.equals(range)) {
                return candidate;
            }
        }
        return null;
    }
}
