package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;

public class ActorJob extends JobDelegateBase implements ActorScopeApi {
    public ActorJob(CoroutineContext coroutineContext, ParentJob parentContext, boolean parentJob_, boolean handleJobException) {
        super(coroutineContext, parentContext, parentJob_, handleJobException);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineErrors.handle(job, th);
        return true;
    }

    @Override
    public final void onCancelling(Throwable th) {
        CancellationException wrapper = null;
        if (th != null) {
            wrapper = (th instanceof CancellationException) ? (CancellationException) th : null;
            if (wrapper == null) {
                String jobName = getClass().getSimpleName();
                wrapper = CoroutineErrors.cancellation(jobName.concat(" was cancelled"), th);
            }
        }
        delegate.cancel(wrapper);
    }
}
