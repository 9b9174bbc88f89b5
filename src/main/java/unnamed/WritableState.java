package unnamed;

import androidx.compose.runtime.MutableState;

/** A Compose MutableState that ActionInvoker writes (its flag) and reads (its text): the served MutableState. */
public interface WritableState<T> extends MutableState<T> {
}
