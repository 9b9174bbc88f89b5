/*
 * Holds every argument of one Surface2.render call so that the call can be replayed later as a
 * Function2 taking a Composer and a changed mask. invoke ignores the value of its own mask,
 * recomputes the stored masks with ComposeUtils.updateChangedFlags and re-renders with exactly the
 * stored arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ContentRenderer implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final Function1 callback;
    public final boolean enabled;
    public final Map contentMap;
    public final TextStyle style;
    public final boolean wrap;
    public final boolean selectable;
    public final int maxCount;
    public final boolean focusable;
    public final ColorProducer colors;
    public final Function1 resultCallback;
    public final int changed;
    public final int changedDefaults;

    /**
     * wrap and focusable arrive as ints and are kept as booleans, where any non-zero value counts
     * as true; invoke turns them back into 1 or 0 for the render call.
     */
    public ContentRenderer(Modifier modifier, AnnotatedString text, Function1 callback, boolean enabled, Map contentMap, TextStyle style,
            int wrap, boolean selectable, int maxCount, int focusable, ColorProducer colors, Function1 resultCallback, int changed, int changedDefaults) {
        this.modifier = modifier;
        this.text = text;
        this.callback = callback;
        this.enabled = enabled;
        this.contentMap = contentMap;
        this.style = style;
        this.wrap = wrap != 0;
        this.selectable = selectable;
        this.maxCount = maxCount;
        this.focusable = focusable != 0;
        this.colors = colors;
        this.resultCallback = resultCallback;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of changed is forced on before the update, while changedDefaults is updated as
        // stored.
        int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
        int updatedDefaults = ComposeUtils.updateChangedFlags(changedDefaults);
        Surface2.render(modifier, text, callback, enabled, contentMap, style, wrap ? 1 : 0, this.selectable, maxCount, focusable ? 1 : 0, colors, resultCallback, composer, updatedChanged, updatedDefaults);
        return Unit.INSTANCE;
    }
}
