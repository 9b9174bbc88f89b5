// Holder of the served Compose composition locals that the Java screens consume.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class CompositionLocals {
    /** LocalContext. */
    public static final ProvidableCompositionLocal LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();

    private CompositionLocals() {
    }

    /** LocalFontFamilyResolver, LocalDensity and LocalLayoutDirection, which the layer preview measures text with. */
    public static final ProvidableCompositionLocal FONT_RESOLVER = androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver();
    public static final ProvidableCompositionLocal DENSITY = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal LAYOUT_DIRECTION = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
}
