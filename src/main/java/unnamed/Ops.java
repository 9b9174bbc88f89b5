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

    /** char(c) of a date-time format builder (kotlinx-datetime): a literal character, as chars(c.toString()). */
    public static void mark(kotlinx.datetime.format.DateTimeFormatBuilder builder, char c) {
        builder.chars(String.valueOf(c));
    }

    /** optional(ifZero, format) of a date-time format builder (kotlinx-datetime). */
    @SuppressWarnings("unchecked")
    public static void collect(kotlinx.datetime.format.DateTimeFormatBuilder builder, String ifZero,
            kotlin.jvm.functions.Function1 format) {
        kotlinx.datetime.format.DateTimeFormatBuilderKt.optional(builder, ifZero, format);
    }

    /** A view model's viewModelScope (the DI graph launches each model's background tasks in it). */
    public static kotlinx.coroutines.CoroutineScope scope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
