/*
 * Adapts a stored set of composable arguments to a two-argument Function2, so a composition can
 * re-invoke it with just a Composer. The kind byte picks one of three show methods. Each kind
 * casts owner, body and fallback to the types its method needs, so a mismatched kind fails with
 * ClassCastException. The incoming int is only unboxed; the stored flags are forwarded instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeLambda implements Function2 {
    public final byte kind;
    public final BaseViewModel owner;
    public final Action condition;
    public final Function1 body;
    public final Function1 fallback;
    /**
     * Stored as a short, so only the low 16 bits of the constructor's int survive; for example,
     * 0x10003 is kept as 3.
     */
    public final short flags;

    public ComposeInvokeLambda(BaseViewModel owner, Action condition, Function1 body, Function1 fallback, int flags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.condition = condition;
        this.body = body;
        this.fallback = fallback;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    ConnectionsStore store = (ConnectionsStore) this.owner;
                    Function2 bodyContent = (Function2) this.body;
                    Function2 fallbackContent = (Function2) this.fallback;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    // OR-ing in 1 sets bit 0 of the saved flags before updateChangedFlags derives
                    // the mask handed to show.
                    int changed = AmfWriter.updateChangedFlags(this.flags | 1);
                    CollectionArrays.show(store, this.condition, bodyContent, fallbackContent, composer, changed);
                    return result;
                }
            case 1:
                {
                    ActionProcessor processor = (ActionProcessor) this.owner;
                    Function1 bodyContent = (Function1) this.body;
                    Function1 fallbackContent = (Function1) this.fallback;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    int changed = AmfWriter.updateChangedFlags(this.flags | 1);
                    AmfWriter.show(processor, this.condition, bodyContent, fallbackContent, composer, changed);
                    return result;
                }
            default:
                {
                    // Unlike the other kinds, body is cast to Action here rather than to a
                    // function type.
                    SelectionViewModel state = (SelectionViewModel) this.owner;
                    Action bodyAction = (Action) this.body;
                    Function1 fallbackContent = (Function1) this.fallback;
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    int changed = AmfWriter.updateChangedFlags(this.flags | 1);
                    IntParser.show(state, this.condition, bodyAction, fallbackContent, composer, changed);
                    return result;
                }
        }
    }
}
