// Holder of the API 36 step of the Compose-to-platform colour space conversion, handing on to Compose's toAndroidColorSpace.
package unnamed;

import androidx.compose.ui.graphics.AndroidColorSpace_androidKt;

public final class ApiHelper36 {
    private ApiHelper36() {
    }

    /** The platform colour space of a Compose one that API 36 names. */
    public static android.graphics.ColorSpace toColorSpace(androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        return AndroidColorSpace_androidKt.toAndroidColorSpace(colorSpace);
    }
}
