// Holder of collection-to-array copying as the decompiled code calls it, handing on to Collection.toArray.
package unnamed;

import java.util.Collection;

public final class CollectionArrays {
    private CollectionArrays() {
    }

    /** The collection's elements in an array of array's type (array itself when it is big enough). */
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        return collection.toArray(array);
    }

    /** As toArray, by iterating (Kotlin's CollectionToArray): a list whose own toArray calls this doesn't recurse. */
    public static Object[] toTypedArray(Collection<?> collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }

    /** The collection's elements in a new Object[], by iterating (Kotlin's CollectionToArray). */
    public static Object[] toObjectArray(Collection<?> collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    /** The label of ComposeLambda's kind-12 dialog button. */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonContent = ButtonLabel.of(-1907040231, com.softvelum.larixbroadcaster.web.R.string.ok_action);

    // Camera settings screen (StreamSettingsContent): the rows' and sections' titles. Inferred from the value each row
    // shows; where the tree has no string resource for a title, it shows its text.
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl videoProfileTitle = SettingsTitle.of(-1412730001, "Video profile");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl entriesTitle = SettingsTitle.of(-1412730002, "Cameras");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl resolutionTitle = SettingsTitle.of(-1412730003, com.softvelum.larixbroadcaster.web.R.string.video_size_title);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cameraPositionTitle = SettingsTitle.of(-1412730004, "Camera");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl orientationTitle = SettingsTitle.of(-1412730005, "Video orientation");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl rotationModeTitle = SettingsTitle.of(-1412730006, "Live rotation");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl concurrentCameraTitle = SettingsTitle.of(-1412730007, "Concurrent cameras");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cameraSectionTitle = SettingsTitle.of(-1412730008, com.softvelum.larixbroadcaster.web.R.string.pref_fragment_header_camera);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl concurrentSectionTitle = SettingsTitle.of(-1412730009, com.softvelum.larixbroadcaster.web.R.string.concurrent_cam_select_title);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toggleTitle = SettingsTitle.of(-1412730010, "Camera preview");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toggleSummary = SettingsTitle.of(-1412730011, "Show the camera preview while the settings are open");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl extraSectionTitle = SettingsTitle.of(-1412730012, "Advanced");

    // CAM16 viewing-condition inputs, handed on from androidx.core's colour tables (CamUtils, package-private there).

    /** The D65 white point in XYZ (CamUtils.WHITE_POINT_D65). */
    public static final float[] xyzWhite = (float[]) camUtilsField("WHITE_POINT_D65");

    /** The XYZ to CAM16 RGB matrix (CamUtils.XYZ_TO_CAM16RGB). */
    public static final float[][] transformMatrix = (float[][]) camUtilsField("XYZ_TO_CAM16RGB");

    /** The Y of the mid-grey background, L* 50 (CamUtils.yFromLStar(50)). */
    public static float luminance() {
        try {
            java.lang.reflect.Method method = Class.forName("androidx.core.content.res.CamUtils").getDeclaredMethod("yFromLStar", float.class);
            method.setAccessible(true);
            return (Float) method.invoke(null, 50.0f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object camUtilsField(String name) {
        try {
            java.lang.reflect.Field field = Class.forName("androidx.core.content.res.CamUtils").getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** modifier.padding(start, top, end, bottom) in dp, handing on to PaddingModifiers.padding (mask: the parts left at 0). */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifiers.padding(modifier, start, top, end, bottom, mask);
    }

    // The camera list's headers, divider and footer (ListContentBuilder). Inferred texts: the list's two sections are
    // the back/front cameras and the other (external, physical) ones; the footer says what a checked camera does.
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstSectionHeader = CameraListItems.text(-1412730013, "Built-in cameras");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sectionDivider = CameraListItems.divider(-1412730014);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondSectionHeader = CameraListItems.text(-1412730015, "Other cameras");
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl listFooter = CameraListItems.text(-1412730016, "Checked cameras run beside the main camera");
    /** Modifier.size(width, height) in dp (foundation-layout's SizeKt, reached by method handle: its JVM name carries the value-class suffix). */
    public static androidx.compose.ui.Modifier size(androidx.compose.ui.Modifier modifier, float width, float height) {
        try {
            return (androidx.compose.ui.Modifier) SizeHandle.SIZE.invokeExact(modifier, width, height);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class SizeHandle {
        static final java.lang.invoke.MethodHandle SIZE = ServedHandles.find(
                androidx.compose.foundation.layout.SizeKt.class, "size-VpY3zN4", androidx.compose.ui.Modifier.class,
                androidx.compose.ui.Modifier.class, float.class, float.class);

    }

    /** modifier.padding(horizontal, vertical) in dp (mask: the parts left at 0, bit 0 horizontal, bit 1 vertical). */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return unnamed.composablenames.Dispatchers.padding(modifier, horizontal, vertical, mask);
    }

    /** The thread context elements of the context, counted or itself (kotlinx.coroutines' threadContextElements). */
    public static Object countElements(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }
}
