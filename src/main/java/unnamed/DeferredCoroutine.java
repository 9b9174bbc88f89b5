package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;

public class DeferredCoroutine extends AbstractCoroutine implements Deferred {
    @Override
    public final Object getCompleted() {
        try {
            Object state = currentState();
            if (!(state instanceof Incomplete)) {
                if (state instanceof CompletedExceptionally) {
                    throw ((CompletedExceptionally) state).cause;
                }
                return ColorTokens.unboxState(state);
            }
            Errors.error("This job has not completed yet");
            return null;
        } catch (Throwable thrown) {
            // The cause thrown above lands here too and is rethrown unchanged, checked exceptions
            // included.
            throw sneakyThrow(thrown);
        }
    }

    public DeferredCoroutine(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }

    // rethrows the original throwable unchanged, even when it is checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
