package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shrunk name of the runtime's Updater.set, as the inlined Layout and Box bodies call it: the
 * setter (a ComposeUiNode setter such as SetMeasurePolicy) comes first, then the composer, then
 * the value. The served Updater.set carries Kotlin's value-class suffix, which Java source can't
 * spell, so its body is written out here.
 */
public final class ComposerUpdater {
    private ComposerUpdater() {
    }

    /** Applies the setter to the current node on insertion or when the value changed. */
    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void p(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void setSlot(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    /**
     * Follows the write of the composite key hash. The served Layout writes that hash with the
     * same check as {@link #set} and nothing else, so once set has run there is nothing left to do.
     */
    public static void m(Composer composer) {
    }

    public static void finish(Composer composer) {
        m(composer);
    }

    public static void reconcile(Composer composer) {
        m(composer);
    }

    public static void updateKey(Composer composer) {
        m(composer);
    }

    public static void updateKeyHash(Composer composer) {
        m(composer);
    }

    public static void updateCompositeKeyHash(Composer composer) {
        m(composer);
    }

    /** The store owner's default view-model factory (ComposableBlock2's view-model lookups). */
    public static androidx.lifecycle.ViewModelProvider.Factory defaultFactory(
            androidx.lifecycle.ViewModelStoreOwner owner) {
        return ViewModelLookup.defaultFactory(owner);
    }

    /** The store owner's default creation extras (ComposableBlock2's view-model lookups). */
    public static androidx.lifecycle.viewmodel.CreationExtras defaultExtras(androidx.lifecycle.ViewModelStoreOwner owner) {
        return ViewModelLookup.defaultExtras(owner);
    }
    /**
     * The camera's scales for one output (CameraHelper, for the main, secondary and extra track): how much the picture
     * of the camera's size is enlarged to fill the output size when drawn upright (scale) and turned a quarter
     * (scaleRotated), cropping what falls outside. Inferred from drawLayer's use of these scales; a missing size keeps 1.
     */
    public static void update(FrameInfo frame, SizeInfo info, Size2 output) {
        if (frame.size == null || output == null || frame.size.height == 0 || output.width == 0 || output.height == 0) {
            return;
        }
        info.scale = fillScale(frame.size.width, frame.size.height, output.width, output.height);
        info.scaleRotated = fillScale(frame.size.width, frame.size.height, output.height, output.width);
    }

    private static float fillScale(int width, int height, int outWidth, int outHeight) {
        float ratio = ((float) width * outHeight) / ((float) height * outWidth);
        return ratio >= 1.0f ? ratio : 1.0f / ratio;
    }
}
