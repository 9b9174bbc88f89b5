// The bitrate screen's change handlers (FilterLambda kind 14), bound references to StateMachineOwner's setters:
// kind 6 setAdaptiveMode(int), kind 7 setAdaptiveFps(boolean).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kind byte chooses both the method name and JVM signature given to FunctionReferenceBase and
 * the branch invoke takes on the StateMachineOwner held as receiver: 6 unboxes the argument
 * through Number.intValue into setAdaptiveMode, while every other kind casts it to Boolean for
 * setAdaptiveFps, so the value must have that type; invoke always returns Unit.
 */
public final class BitrateCallback extends FunctionReferenceBase implements Function1<Object, Object> {
    public final byte kind;

    public BitrateCallback(StateMachineOwner owner, byte kind) {
        super(1, owner, StateMachineOwner.class, kind == 6 ? "setAdaptiveMode" : "setAdaptiveFps",
                kind == 6 ? "setAdaptiveMode(I)V" : "setAdaptiveFps(Z)V", 0);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        StateMachineOwner owner = (StateMachineOwner) this.receiver;
        if (kind == 6) {
            owner.setAdaptiveMode(((Number) value).intValue());
        } else {
            owner.setAdaptiveFps((Boolean) value);
        }
        return Unit.INSTANCE;
    }
}
