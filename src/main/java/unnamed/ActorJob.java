/*
 * Runs an actor-style coroutine tied to a channel: uncaught failures go to CoroutineErrors with
 * this coroutine's context, and once the job starts cancelling, its channel is cancelled too.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;

public class ActorJob extends ChannelCoroutine implements ActorScopeApi {
    public ActorJob(CoroutineContext coroutineContext, Channel parentContext, boolean parentJob_, boolean handleJobException) {
        super(coroutineContext, parentContext, parentJob_, handleJobException);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        // Returns true so the failure counts as handled after it is reported.
        CoroutineErrors.handle(getContext(), th);
        return true;
    }

    @Override
    public final void onCancelling(Throwable th) {
        CancellationException wrapper = null;
        if (th != null) {
            wrapper = (th instanceof CancellationException) ? (CancellationException) th : null;
            // A cause that is not already a CancellationException is wrapped. An IOException in an
            // ActorJob becomes "ActorJob was cancelled" with the IOException attached. A null
            // cause stays null.
            if (wrapper == null) {
                String jobName = getClass().getSimpleName();
                wrapper = CoroutineErrors.cancellation(jobName.concat(" was cancelled"), th);
            }
        }
        get_channel().cancel(wrapper);
    }
}
