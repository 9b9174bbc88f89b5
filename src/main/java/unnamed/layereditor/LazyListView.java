// Holder of LazyColumn as the layer list (LazyListView.f) and the Kotlin holders (StreamUtilsKt.lazyColumn) call it,
// calling the served LazyDslKt.LazyColumn with the composer (a Kotlin file built without the Compose plugin can't
// pass it).
package unnamed.layereditor;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LazyListView {
    private LazyListView() {
    }

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout = false, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, overscrollEffect, content). changed and defaults are in the served slot order
     * (the shrunk call dropped reverseLayout, which its defaults mask, bit 3, leaves at false).
     */
    public static void f(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed,
            int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed, defaults | 8);
    }
}
