/*
 * Pairs a TaskHandler with the CoroutineContext that getContext returns; the getClass calls make a
 * null argument throw NullPointerException before either field is assigned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextProvider implements ContextOwner {
   public final TaskHandler handler;
   public final CoroutineContext coroutineContext;

   public ContextProvider(TaskHandler handler, CoroutineContext coroutineContext) {
      handler.getClass();
      coroutineContext.getClass();
      this.handler = handler;
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.coroutineContext;
   }
}
