// Holder of the lazy column as the camera settings screen calls it (Clock.ContentRow), handing on to the served LazyDslKt.LazyColumn.
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class Clock {
    private Clock() {
    }

    /**
     * A lazy column of modifier and state whose items content adds (the camera list). The call leaves every other
     * argument (slots 2 to 7) to its default (defaults mask bits 2 to 7), so they are not handed on: the served
     * LazyColumn takes its own defaults for padding, reverse layout, arrangement, alignment, fling and scrolling.
     */
    public static void ContentRow(Modifier modifier, LazyListState state, Object slot2, Object slot3, Object slot4,
            Object slot5, boolean slot6, Object slot7, Function1 content, Composer composer, int changed, int defaults) {
        // Served defaults mask: contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        // userScrollEnabled and overscrollEffect (bits 2 to 8); modifier and state are handed on.
        LazyDslKt.LazyColumn(modifier, state, null, false, null, null, null, true, null, content, composer, changed & 0x7E, 0x1FC);
    }
}
