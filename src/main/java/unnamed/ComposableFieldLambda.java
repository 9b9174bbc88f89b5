/*
 * Captures every argument of a SelectionRow call and replays them when invoked as a two-argument
 * composable, passing along the composer it receives. The stored change flags go through
 * AmfWriter.changedBits before the call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableFieldLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 label;
    public final Function3 container;
    public final float alpha;
    public final ClosedFloatRange range;
    public final int steps;
    public final Function3 content;
    public final ValueCallback onChange;
    public final int flags;
    public final byte mode;
    public final short extraFlags;

    public ComposableFieldLambda(Modifier modifier, boolean enabled, boolean readOnly, Function2 leading, Function2 trailing, Function2 label, Function3 container, float alpha, ClosedFloatRange range, int steps, Function3 content, ValueCallback onChange, int flags, int mode, int extraFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.container = container;
        this.alpha = alpha;
        this.range = range;
        this.steps = steps;
        this.content = content;
        this.onChange = onChange;
        this.flags = flags;
        // Narrowing casts wrap values that are out of range: a mode of 300 is stored as 44, and an
        // extraFlags of 70000 is stored as 4464.
        this.mode = (byte) mode;
        this.extraFlags = (short) extraFlags;
    }

    /**
     * The second argument is only checked for null, and its value is ignored because the stored
     * flags are used instead.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before conversion, so flags of 6 are passed in as 7; mode is
        // converted as stored.
        int changed = AmfWriter.changedBits(this.flags | 1);
        int changed1 = AmfWriter.changedBits(this.mode);
        MiscHelpersKt.SelectionRow(this.modifier, this.enabled, this.readOnly, this.leading, this.trailing, this.label, this.container, this.alpha, this.range, this.steps, this.content, this.onChange, composer, changed, changed1, this.extraFlags);
        return Unit.INSTANCE;
    }
}
