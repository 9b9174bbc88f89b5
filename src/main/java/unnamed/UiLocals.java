// Holder of the served Compose UI composition locals that the Java screens consume.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class UiLocals {
    /** LocalDensity. */
    public static final ProvidableCompositionLocal LOCAL_DENSITY = CompositionLocalsKt.getLocalDensity();

    private UiLocals() {
    }
}
