// Base of a completion handler of a served kotlinx.coroutines Job (the (Throwable?) -> Unit that Job.invokeOnCompletion
// takes): isCancellable is its onCancelling flag, and invoke hands the cause on to onCancellation.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancellableBase implements Function1<Throwable, Unit> {

    /** Whether the handler runs as soon as the job is cancelling (true) or only once it has completed (false). */
    public abstract boolean isCancellable();

    /** Called with the job's cause (null when it completed normally). */
    public abstract void onCancellation(Throwable cause);

    @Override
    public final Unit invoke(Throwable cause) {
        onCancellation(cause);
        return Unit.INSTANCE;
    }
}
