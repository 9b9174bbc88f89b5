// The key of a camera in the quick settings' camera maps: the camera id, with ":" and the physical camera id when
// there is one (CameraUtils.combinedId).
package unnamed;

public final class CameraKeys {
    private CameraKeys() {
    }

    public static String cameraKey(String cameraId, String physicalCameraId) {
        return CameraUtils.combinedId(cameraId, physicalCameraId);
    }
}
