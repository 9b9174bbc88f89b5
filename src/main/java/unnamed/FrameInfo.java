// One camera source of the video pipeline: logical and physical id, capture size, fps range and the scales for each output.
package unnamed;

import android.text.TextUtils;

public final class FrameInfo {
    public String cameraId;
    public String physicalId;
    public Size2 size;
    /** The fps range (column = lower, row = upper). */
    public GridPosition position;
    /** Scales for the MAIN output (also the tuner), the RECORD output and the LOW output. */
    public SizeInfo mainInfo;
    public SizeInfo subInfo;
    public SizeInfo extraInfo;

    /** "id" or, with a physical camera, "id:physical" (the same form as CameraHelper.cameraKey). */
    public static String makeKey(String cameraId, String physicalId) {
        if (TextUtils.isEmpty(physicalId)) return cameraId;
        return cameraId + ":" + physicalId;
    }
}
