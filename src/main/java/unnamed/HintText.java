// Holder of a hint line of the settings screens (VideoSettingsContent2: the stabilization hint), handing on to the
// served material3 Text (TextComposables.text).
package unnamed;

import androidx.compose.runtime.Composer;

public final class HintText {
    private HintText() {
    }

    public static void render(String text, Composer composer, int changed) {
        TextComposables.text(text, CollectionArrays.padding(androidx.compose.ui.Modifier.Companion, 16.0F, 4.0F, 16.0F,
                4.0F, 0), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
    }
}
