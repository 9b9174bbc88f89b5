// Holder of material3's ProvideContentColorTextStyle under its shrunk name (ContentItemComposable's slot): hands on to
// BroadcastComposables.provideContentColorTextStyle (the served function, whose JVM name Java can't spell).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class n53 {
    private n53() {
    }

    /** ProvideContentColorTextStyle(contentColor = Color(color), textStyle = style, content). */
    public static void b(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        BroadcastComposables.provideContentColorTextStyle(color, style, content, composer, changed);
    }
}
