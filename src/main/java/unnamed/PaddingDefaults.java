/*
 * Static defaults: a size from SettingsResources, and padding built from 12, 0, 12 and 0.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import unnamed.mediautils.MediaUiNamesKt;

public abstract class PaddingDefaults {
    public static final float DEFAULT_SIZE = SettingsResources.defaultDimension;
    public static final PaddingValues DEFAULT_PADDING = MediaUiNamesKt.PaddingSpec(12.0F, 0.0F, 12.0F, 0.0F);
}
