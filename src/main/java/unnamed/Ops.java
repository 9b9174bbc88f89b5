// Static helpers that the shrunk build merged into one holder; each hands on to the served library.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Ops {
    private Ops() {
    }

    /** A looper thread's UI context: its frame executor as the dispatcher, with the executor's frame clock. */
    public static CoroutineContext createLooperScope(FrameExecutor executor, FrameAwaiterElement frameClock) {
        return executor.plus(frameClock);
    }

    /** A view model's viewModelScope (the DI graph launches each model's background tasks in it). */
    public static kotlinx.coroutines.CoroutineScope scope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
