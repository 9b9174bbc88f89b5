// Base of the written composable lambdas (composer, changed) that draw one group: invoke runs content() unless the
// composer may skip the group (changed says nothing changed since the last pass), as Compose's compiler emits it.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class GroupContent implements Function2<Object, Object, Unit> {
    /** The group's content. */
    protected abstract void content(Composer composer);

    @Override
    public Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            content(composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
