// Holder of the composition local that ComposeLambda2's text-field kind reads under this name: the served font
// family resolver's local (inferred: the kind resolves fonts, its value is unused there).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class DeviceCodecs {
    public static final ProvidableCompositionLocal DEFAULT = CompositionLocalsKt.getLocalFontFamilyResolver();

    private DeviceCodecs() {
    }
}
