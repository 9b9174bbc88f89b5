/*
 * Wraps newer Android platform APIs behind static methods and builds camera descriptions.
 * listCameras asks CameraManager for every camera id and calls describeCamera for each, keeping
 * only non-null results. describeCamera reads CameraCharacteristics into a new CameraInfo and
 * recurses into the physical cameras of a logical multi-camera. Camera failures are logged through
 * ByteTagged.logError and become null for one camera or a shorter list overall. The other methods
 * are one-call wrappers for editor bounds, line breaking, back callbacks, app locales, typed
 * Bundle reads, accessibility and stylus handwriting; several take Object and cast it, so a wrong
 * type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.geometry.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public abstract class CompatHelpers {
    /**
     * Uses the same rect, converted to RectF, as both the editor bounds and the handwriting
     * bounds.
     */
    public static final void applyEditorBounds(CursorAnchorInfo.Builder builder, Rect cropRect) {
        builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder().setEditorBounds(AnimationUtils3.toRectF(cropRect)).setHandwritingBounds(AnimationUtils3.toRectF(cropRect)).build());
    }

    /**
     * Builds exactly the same EditorBoundsInfo as applyEditorBounds, so the two give identical
     * results.
     */
    public static final void applyEditorBoundsForStylus(CursorAnchorInfo.Builder builder, Rect cropRect) {
        builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder().setEditorBounds(AnimationUtils3.toRectF(cropRect)).setHandwritingBounds(AnimationUtils3.toRectF(cropRect)).build());
    }

    /**
     * Both ints go to LineBreakConfig unchanged, so they must already be LineBreakConfig style
     * constants.
     */
    public static final void applyLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }

    /**
     * Wraps the handler in a BackCallbackAdapter with tag 1 and registers it at priority 1000000,
     * the priority every registration in this class uses. It returns the adapter so the caller can
     * later pass that same object to removeBackCallback or unregisterBackCallback.
     */
    public static BackCallbackAdapter createAndRegisterBackCallback(Object dispatcher, BackEventHandler handler) {
        BackCallbackAdapter callback = new BackCallbackAdapter(handler, (byte) 1);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, callback);
        return callback;
    }

    /**
     * Returns null rather than a partial CameraInfo when any characteristics read throws one of
     * the caught exceptions. A missing optional key leaves its field unchanged or takes the
     * fallback chosen below.
     */
    public static CameraInfo describeCamera(Context context, String cameraId) {
        CameraInfo info = new CameraInfo();
        info.id = cameraId;
        try {
            // Asking for characteristics of an unknown id throws IllegalArgumentException, which
            // the final catch turns into a null result.
            CameraCharacteristics cameraCharacteristics = ((CameraManager) context.getSystemService("camera")).getCameraCharacteristics(cameraId);
            int[] availableCapabilities = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            StreamConfigurationMap configMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // videoSizes is the list inside info, so adding to it fills the result directly.
            ArrayList videoSizes = info.videoSizes;
            if (configMap != null) {
                // The sizes offered for MediaCodec are those an encoder surface accepts; a null
                // array counts as no sizes.
                Size[] sizes = configMap.getOutputSizes(MediaCodec.class);
                if (sizes != null) {
                    for (Size size : sizes) {
                        videoSizes.add(new Size2(size.getWidth(), size.getHeight()));
                    }
                }
            }
            // With no encoder sizes, the four fixed defaults are added, so a returned CameraInfo
            // never has an empty videoSizes.
            if (videoSizes.isEmpty()) {
                addDefaultVideoSizes(videoSizes);
            }
            Range[] fpsRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (fpsRanges != null) {
                for (Range fpsRange : fpsRanges) {
                    // Each target fps range is stored as a GridPosition of its lower and upper
                    // bound in reported order, so a range [15, 30] becomes (15, 30).
                    info.fpsRanges.add(new GridPosition(((Integer) fpsRange.getLower()).intValue(), ((Integer) fpsRange.getUpper()).intValue()));
                }
            }
            CameraCharacteristics.Key key = CameraCharacteristics.LENS_FACING;
            int lensFacing = getLensFacing(cameraCharacteristics);
            // 0 and 1 pass through and any other value becomes 2. Because getLensFacing turns a
            // missing key into 1, a camera without the key reads as 1.
            info.lensFacing = lensFacing != 0 ? lensFacing != 1 ? 2 : 1 : 0;
            Range exposureRange = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            // A missing compensation range or step leaves the matching field unchanged.
            if (exposureRange != null) {
                info.exposureRange = exposureRange;
            }
            Rational rational = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            if (rational != null) {
                info.exposureStep = rational.floatValue();
            }
            // Only the first logical-multi-camera entry triggers the scan; the break stops any
            // further capability checks.
            if (Build.VERSION.SDK_INT >= 29 && availableCapabilities != null) {
                for (int capability : availableCapabilities) {
                    // 11: logical multi-camera, made of physical cameras
                    if (capability == 11) {
                        for (String physicalId : cameraCharacteristics.getPhysicalCameraIds()) {
                            // Each physical id is described by a recursive call. A failure there
                            // yields null and is left out, so it does not fail the logical camera.
                            CameraInfo physicalInfo = describeCamera(context, physicalId);
                            if (physicalInfo != null) {
                                info.physicalCameras.add(physicalInfo);
                            }
                        }
                        break;
                    }
                }
            }
            SizeF sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            // The horizontal field of view is 2·atan(sensorWidth / (2·firstFocalLength)),
            // converted to degrees. For example, width 6.4 and focal length 4.0 give 2·atan(0.8) ≈
            // 1.35 rad ≈ 77.3°. Without a sensor size or focal lengths, the fixed 1.1 rad gives
            // about 63.0°.
            info.fieldOfView = (float) Math.toDegrees(sensorSize != null && focalLengths != null && focalLengths.length > 0
                    ? Math.atan(sensorSize.getWidth() / (focalLengths[0] * 2.0f)) * 2.0d : 1.100000023841858d);
            // From SDK 30 the zoom ratio range is used as reported and left unchanged if absent.
            // Earlier devices get [1, max digital zoom], and a missing maximum gives [1, 1].
            if (Build.VERSION.SDK_INT >= 30) {
                Range zoomRange = cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                if (zoomRange != null) {
                    info.zoomRange = zoomRange;
                }
            } else {
                info.zoomRange = Range.create(Float.valueOf(1.0f), Objects.requireNonNull(Optional.ofNullable(cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)).orElse(Float.valueOf(1.0f))));
            }
            CameraCharacteristics.Key key2 = CameraCharacteristics.FLASH_INFO_AVAILABLE;
            info.hasFlash = hasFlash(cameraCharacteristics);
            // A missing minimum focus distance is stored as 0.
            info.minFocusDistance = Optional.ofNullable(cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)).orElse(Float.valueOf(0.0f)).floatValue();
            // The ten-bit and HDR profile flags change only when the ten-bit capability is listed;
            // the profile flags also need a reported profile set. Otherwise they keep their
            // initial values.
            if (Build.VERSION.SDK_INT >= 33 && availableCapabilities != null) {
                for (int capability : availableCapabilities) {
                    // 18: ten-bit dynamic range output
                    if (capability == 18) {
                        info.supportsTenBit = true;
                        DynamicRangeProfiles dynamicRangeProfiles = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
                        if (dynamicRangeProfiles != null) {
                            Set<Long> supportedProfiles = dynamicRangeProfiles.getSupportedProfiles();
                            info.supportsHlg10 = supportedProfiles.contains(2L);
                            info.supportsHdr10 = supportedProfiles.contains(4L);
                            info.supportsHdr10Plus = supportedProfiles.contains(8L);
                            info.supportsDolbyVisionRef = supportedProfiles.contains(16L);
                            info.supportsDolbyVisionRefPo = supportedProfiles.contains(32L);
                            info.supportsDolbyVisionOem = supportedProfiles.contains(64L);
                            info.supportsDolbyVisionOemPo = supportedProfiles.contains(128L);
                        }
                        break;
                    }
                }
            }
            int[] videoStabilizationModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
            if (videoStabilizationModes != null) {
                // The reported int array is boxed into an Integer array through the
                // IntArrayFactory generator and appended in reported order; a missing key appends
                // nothing. The optical stabilization and noise reduction lists below are filled
                // the same way.
                Integer[] boxedModes = (Integer[]) Arrays.stream(videoStabilizationModes).boxed().toArray(new IntArrayFactory((byte) 0));
                info.videoStabilizationModes.addAll(Arrays.asList(boxedModes));
            }
            int[] opticalStabilizationModes = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
            if (opticalStabilizationModes != null) {
                Integer[] boxedModes = (Integer[]) Arrays.stream(opticalStabilizationModes).boxed().toArray(new IntArrayFactory((byte) 1));
                info.opticalStabilizationModes.addAll(Arrays.asList(boxedModes));
            }
            int[] noiseReductionModes = cameraCharacteristics.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
            if (noiseReductionModes != null) {
                Integer[] boxedModes = (Integer[]) Arrays.stream(noiseReductionModes).boxed().toArray(new IntArrayFactory((byte) 2));
                info.noiseReductionModes.addAll(Arrays.asList(boxedModes));
            }
            return info;
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException | NullPointerException e) {
            Object[] logArgs = {cameraId};
            LoggerHolder.INSTANCE.getClass();
            ByteTagged.logError(logArgs);
            return null;
        }
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    /**
     * The argument must be a LocaleManager, or the cast throws ClassCastException.
     */
    public static LocaleList getAppLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /**
     * Requests the calling app's own package with flags 0; throws NameNotFoundException if the
     * package is not found.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * This getter and the next four pass the expected class to Bundle's type-checked overload.
     * That overload yields null when the key is absent, holds null, or holds a value of another
     * type.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class type) {
        Object parcelable = bundle.getParcelable(key, type);
        return parcelable;
    }

    public static Object[] getParcelableArrayCompat(Bundle bundle, String key, Class type) {
        Object[] parcelableArray = bundle.getParcelableArray(key, type);
        return parcelableArray;
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String key, Class type) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(key, type);
        return parcelableArrayList;
    }

    public static Serializable getSerializableCompat(Bundle bundle, String key, Class type) {
        Serializable serializable = bundle.getSerializable(key, type);
        return serializable;
    }

    public static SparseArray getSparseParcelableArrayCompat(Bundle bundle, String key, Class type) {
        SparseArray sparseParcelableArray = bundle.getSparseParcelableArray(key, type);
        return sparseParcelableArray;
    }

    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * A missing LENS_FACING entry is reported as 1.
     */
    public static int getLensFacing(CameraCharacteristics cameraCharacteristics) {
        return Optional.ofNullable(cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)).orElse(1).intValue();
    }

    public static OnBackInvokedDispatcher getToolbarBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    /**
     * A missing FLASH_INFO_AVAILABLE entry counts as no flash.
     */
    public static boolean hasFlash(CameraCharacteristics cameraCharacteristics) {
        return Optional.ofNullable(cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)).orElse(Boolean.FALSE).booleanValue();
    }

    /**
     * Checks with fallback line spacing enabled and no metrics object to reuse. A null result
     * means the text cannot be laid out as a BoringLayout.
     */
    public static final BoringLayout.Metrics isBoringText(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static final boolean isBoringFallbackLineSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    public static final boolean isStaticFallbackLineSpacing(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    /**
     * Returns an empty or partial list instead of throwing. A CameraAccessException or
     * AssertionError is logged without arguments and ends the scan, while cameras that
     * describeCamera returns as null are left out.
     */
    public static ArrayList listCameras(Context context) {
        ArrayList cameras = new ArrayList();
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraInfo info = describeCamera(context, cameraId);
                if (info != null) {
                    cameras.add(info);
                }
            }
        } catch (CameraAccessException | AssertionError e) {
            Log.getStackTraceString(e);
            Object[] logArgs = new Object[0];
            LoggerHolder.INSTANCE.getClass();
            ByteTagged.logError(logArgs);
        }
        return cameras;
    }

    /**
     * The callback must be an OnBackInvokedCallback; unlike registerBackCallbackOn, this version
     * casts without checking.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    /**
     * Does nothing when the callback is not an OnBackInvokedCallback or the view finds no
     * dispatcher.
     */
    public static final void registerBackCallbackOn(BackAwareView view, Object callback) {
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
            }
        }
    }

    /**
     * Makes the same call as unregisterBackCallback. The callback should be the registered object,
     * such as the one createAndRegisterBackCallback returned.
     */
    public static void removeBackCallback(Object dispatcher, BackCallbackAdapter callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static void setAppLocales(Object localeManager, LocaleList localeList) {
        ((LocaleManager) localeManager).setApplicationLocales(localeList);
    }

    public static void setSelectedChildEnabled(SelectableListView listView, boolean enabled) {
        listView.setSelectedChildViewEnabled(enabled);
    }

    public static boolean isSelectedChildEnabled(SelectableListView listView) {
        return listView.isSelectedChildViewEnabled();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static void startStylusSession(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }

    public static void unregisterBackCallback(Object dispatcher, BackCallbackAdapter callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    /**
     * A null callback or a view without a dispatcher makes this a no-op.
     */
    public static final void unregisterBackCallbackOn(BackAwareView view, BackCallbackAdapter callback) {
        if (callback != null) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    // Fallback sizes used when the camera reports no encoder output sizes.
    public static void addDefaultVideoSizes(ArrayList sizes) {
        // At the call in describeCamera the list is empty, so these four sizes become its whole
        // content, smallest first.
        sizes.add(new Size2(320, 240));
        sizes.add(new Size2(720, 480));
        sizes.add(new Size2(1280, 720));
        sizes.add(new Size2(1920, 1080));
    }
}
