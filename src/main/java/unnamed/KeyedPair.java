/*
 * Immutable holder that pairs a coroutine dispatcher, as the key, with a Job, as the value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public final class KeyedPair {
   public final CoroutineDispatcher key;
   public final Job value;

   public KeyedPair(CoroutineDispatcher dispatcher, Job continuation) {
      this.key = dispatcher;
      this.value = continuation;
   }
}
