// What a camera offers, read from its CameraCharacteristics, and the request settings built from them.
// afSupported is FLASH_INFO_AVAILABLE (the torch the source's afMode 0/2 switches: FLASH_MODE_OFF / FLASH_MODE_TORCH),
// locked is a back-facing lens (its picture is not mirrored).
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

public final class CameraCapabilities {
    public boolean afSupported;
    public boolean locked;
    public Range<Float> zoomRange;
    public Rect activeArray;

    public void load(CameraCharacteristics characteristics) {
        Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        afSupported = flash != null && flash;
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        locked = facing != null && facing == CameraMetadata.LENS_FACING_BACK;
        activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        zoomRange = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            zoomRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        }
        if (zoomRange == null) {
            Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (maxZoom != null && maxZoom >= 1.0f) {
                zoomRange = new Range<>(1.0f, maxZoom);
            }
        }
    }

    public boolean isZoomSupported() {
        return zoomRange != null && zoomRange.getUpper() > zoomRange.getLower();
    }

    /**
     * Puts the settings into a capture request. fpsRange is the target fps range (column = lower,
     * row = upper); flashMode is FLASH_MODE_OFF (0) or FLASH_MODE_TORCH (2). Automatic exposure
     * uses the compensation in flags, manual exposure the exposure time in timestamp and the ISO in
     * sequence; white balance mode lockMode, with the gains and transform when it is off; focus
     * mode modeIndex, with the distance in scale when it is off; antibanding gainIndex; and the
     * stabilisation and noise reduction modes when they are set (not -1).
     */
    public void applyTo(CaptureRequest.Builder builder, ColorCorrectionSettings settings, GridPosition fpsRange, byte flashMode) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        if (fpsRange != null) {
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(fpsRange.column, fpsRange.row));
        }
        if (settings != null) {
            if (settings.autoMode) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, settings.flags);
            } else {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
                builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, settings.timestamp);
                builder.set(CaptureRequest.SENSOR_SENSITIVITY, settings.sequence);
            }
            builder.set(CaptureRequest.CONTROL_AWB_MODE, settings.lockMode);
            if (settings.lockMode == CameraMetadata.CONTROL_AWB_MODE_OFF) {
                builder.set(CaptureRequest.COLOR_CORRECTION_MODE, CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX);
                builder.set(CaptureRequest.COLOR_CORRECTION_GAINS, settings.gains);
                builder.set(CaptureRequest.COLOR_CORRECTION_TRANSFORM, settings.transform);
            }
            builder.set(CaptureRequest.CONTROL_AF_MODE, settings.modeIndex);
            if (settings.modeIndex == CameraMetadata.CONTROL_AF_MODE_OFF) {
                builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, settings.scale);
            }
            builder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, settings.gainIndex);
            if (settings.afTrigger >= 0) {
                builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, settings.afTrigger);
            }
            if (settings.aeTrigger >= 0) {
                builder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, settings.aeTrigger);
            }
            if (settings.focusTrigger >= 0) {
                builder.set(CaptureRequest.NOISE_REDUCTION_MODE, settings.focusTrigger);
            }
        }
        if (afSupported) {
            builder.set(CaptureRequest.FLASH_MODE, (int) flashMode);
        }
    }
}
