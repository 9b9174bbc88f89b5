// Holder of the text layout whose restart ContentRenderer holds (foundation's LayoutWithLinksAndInlineContent),
// handing on to the served BasicText(AnnotatedString, ...).
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.lang.invoke.MethodHandle;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class Surface2 {
    private static final MethodHandle BASIC_TEXT = ServedHandles.find(BasicTextKt.class, "BasicText-CL7eQgs",
            void.class, AnnotatedString.class, Modifier.class, TextStyle.class, Function1.class, int.class,
            boolean.class, int.class, int.class, Map.class, ColorProducer.class, TextAutoSize.class, Composer.class,
            int.class, int.class, int.class);

    private Surface2() {
    }

    /**
     * The text with its inline content: (modifier, text, onTextLayout, hasInlineContent, inlineContent, style,
     * overflow, softWrap, maxLines, minLines, color, onShowTranslation). BasicText works out hasInlineContent and
     * the translation callback itself; an overflow or line count of 0 (ContentRenderer keeps them as flags) is
     * taken as Clip and the default line counts; every other argument is handed on as given.
     */
    public static void render(Modifier modifier, AnnotatedString text, Function1 onTextLayout, boolean hasInlineContent,
            Map inlineContent, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines,
            ColorProducer color, Function1 onShowTranslation, Composer composer, int changed, int changed1) {
        try {
            BASIC_TEXT.invokeExact(text, modifier == null ? (Modifier) Modifier.Companion : modifier,
                    style == null ? TextStyle.Companion.getDefault() : style, onTextLayout, overflow > 0 ? overflow : 1, softWrap,
                    maxLines > 0 ? maxLines : Integer.MAX_VALUE, minLines > 0 ? minLines : 1, inlineContent, color,
                    (TextAutoSize) null, composer, 0, 0, 0);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The video codec row's warning icon (SettingsLabelContent kind 19): Icons.Filled.Warning. Inferred: it follows the
     * codec title (kind 18), and the codec row carries a warning while HEVC is picked but unsupported
     * (VideoSettingsContent's codecWarning).
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getDefaultIcon() {
        return androidx.compose.material.icons.filled.WarningKt.getWarning(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /**
     * The same warning icon under the name bd0 kind 2 reads it by. Inferred: bd0 kind 2 follows kind 1's
     * storage-access failure text, so the shared warning icon fits it.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector defaultIcon() {
        return getDefaultIcon();
    }
}
