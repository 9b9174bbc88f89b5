package unnamed;

import kotlinx.coroutines.Job;

/**
 * Immutable pair. Neither the key nor the value is null-checked.
 */
public final class KeyedPair {
   public final Dispatcher key;
   public final Job value;

   public KeyedPair(Dispatcher dispatcher, Job continuation) {
      this.key = dispatcher;
      this.value = continuation;
   }
}
