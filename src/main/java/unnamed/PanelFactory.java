// Holder of the top app bar as the Java screens call it (its arguments and defaults mask are material3 TopAppBar's:
// title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors), handing on to RecordComposables.topAppBar.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.lifecycleutils.RecordComposables;

public final class PanelFactory {
    private PanelFactory() {
    }

    public static void Panel(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
            WindowInsets windowInsets, Object colors, Composer composer, int changed, int defaults) {
        RecordComposables.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer,
                changed, defaults);
    }
}
