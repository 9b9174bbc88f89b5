/*
 * Adapts a ComposableLambdaImpl that takes one extra argument into a two-argument function of a
 * Composer and a changed-flags number, binding that argument as the stored state. Each call either
 * runs the body with the state or tells the composer to skip the current group, so a pass whose
 * inputs did not change does no work.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Picks a switch branch, but cases 0 to 3 and the default all perform the same steps, so any
     * byte value gives the same behaviour.
     */
    public final byte kind;
    public final ComposableLambdaImpl body;
    public final Object state;

    public ComposeLambdaAdapter(ComposableLambdaImpl body, Object state, byte kind) {
        this.kind = kind;
        this.body = body;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                int n = ((Number) object2).intValue();
                // The first argument is false only when the low two bits of the flags are exactly
                // 2, and the low bit is passed as well; for flags 2 the composer may skip, while
                // for flags 1 or 3 the first argument is true and the body runs.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                int n = ((Number) object2).intValue();
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                int n = ((Number) object2).intValue();
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                int n = ((Number) object2).intValue();
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                int n = ((Number) object2).intValue();
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
