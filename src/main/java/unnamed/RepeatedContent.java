/*
 * Restart lambda that keeps every argument of one StreamUtils.render call and replays that call
 * with the composer it is given. The incoming changed value is unboxed but not used; the stored
 * flags are adjusted instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RepeatedContent implements Function2 {
    /**
     * Captured render inputs, held unchanged so that each replay sees the same values as the first
     * call.
     */
    public final ArrayList items;
    public final Modifier theme;
    public final Config scope;
    public final List first;
    public final List second;
    public final ValueCallback onStart;
    public final ValueCallback onEnd;
    public final Function2 content;
    public final Action modifier;
    public final int flags;
    public final int changed;

    public RepeatedContent(ArrayList items, Modifier theme, Config scope,
                           List first, List second, ValueCallback onStart, ValueCallback onEnd,
                           Function2 content, Action modifier, int flags, int changed) {
        this.items = items;
        this.theme = theme;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer q = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of flags, the force bit in Compose's changed convention, before
        // updateChangedFlags; changed is passed through without it.
        int i = AmfWriter.updateChangedFlags(this.flags | 1);
        int i2 = AmfWriter.updateChangedFlags(this.changed);
        StreamUtils.render(this.items, this.theme, this.scope, this.first, this.second,
                this.onStart, this.onEnd, this.content, this.modifier, q, i, i2);
        return Unit.INSTANCE;
    }
}
