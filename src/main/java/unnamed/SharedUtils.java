package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that the shrunk build merged into one holder; each hands on to the served
 * library function.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Modifier.alpha. */
    public static androidx.compose.ui.Modifier alpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return unnamed.layereditor.SourceMerger.i(modifier, alpha);
    }

    /**
     * The layer preview's picture (nothing while none is loaded), filling the preview, panned by offset and zoomed by
     * scale (CropViewModel's states).
     */
    public static void drawImage(androidx.compose.ui.graphics.ImageBitmap image, androidx.compose.runtime.State offset,
            androidx.compose.runtime.State scale, float rotation, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-1436055390);
        if (image != null) {
            androidx.compose.ui.Modifier modifier = ImageTransforms.transform(offset, scale)
                    .then(FillModifiers.FILL_MAX_SIZE);
            androidx.compose.foundation.ImageKt.Image(ImageSources.painter(image), null, modifier, null, null, 0f, null, composer, 48, 120);
        }
        composer.endReplaceGroup();
    }
}
