/*
 * Adapts a stored index, long value and flag set into a two-argument callback that takes a
 * ComposeContext and an Integer, and passes them on to ActionComposables.render. Both branches of
 * the byte switch make the same render call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositeAction implements Function2 {
    public final byte $dispatch_receiver;
    public final int actionIndex;
    public final long iconContent;
    public final int inputCodes;

    public CompositeAction(int i, long j, int i2, byte b) {
        this.$dispatch_receiver = b;
        this.actionIndex = i;
        this.iconContent = j;
        this.inputCodes = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$dispatch_receiver;
        Unit unit = Unit.INSTANCE;
        // The stored flags are ORed with 1 before AmfWriter.mergeFlags derives the changed-flags
        // argument that render receives.
        int changedFlags = AmfWriter.mergeFlags(this.inputCodes | 1);
        long j = this.iconContent;
        int i = this.actionIndex;
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                ActionComposables.render(i, j, composer, changedFlags);
                break;
            default:
                ActionComposables.render(i, j, composer, changedFlags);
                break;
        }
        return unit;
    }
}
