// The capture request keys of the manual camera controls, named as QuickSettingsPanel reads them (setting.key): the
// names of the CaptureRequest keys that CameraCapabilities sets.
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class RequestKeys {
    private RequestKeys() {
    }

    /** Inferred: the common prefix of the control keys. */
    public static final CameraKeyDefaults.SettingRef prefix = new CameraKeyDefaults.SettingRef("android.control.");
    public static final CameraKeyDefaults.SettingRef shutter = new CameraKeyDefaults.SettingRef(CaptureRequest.SENSOR_EXPOSURE_TIME.getName());
    public static final CameraKeyDefaults.SettingRef iso = new CameraKeyDefaults.SettingRef(CaptureRequest.SENSOR_SENSITIVITY.getName());
    public static final CameraKeyDefaults.SettingRef fps = new CameraKeyDefaults.SettingRef(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE.getName());
    public static final CameraKeyDefaults.SettingRef wb = new CameraKeyDefaults.SettingRef(CaptureRequest.CONTROL_AWB_MODE.getName());
    public static final CameraKeyDefaults.SettingRef focus = new CameraKeyDefaults.SettingRef(CaptureRequest.LENS_FOCUS_DISTANCE.getName());
    public static final CameraKeyDefaults.SettingRef stabilizer = new CameraKeyDefaults.SettingRef(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE.getName());
}
