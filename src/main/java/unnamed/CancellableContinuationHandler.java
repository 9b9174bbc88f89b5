/*
 * Cancellation handler that reports itself as not cancellable and, on cancellation, resumes its
 * stored continuation with Unit.
 */
package unnamed;

import kotlin.Unit;

// Resumes the continuation with the unit value when invoked.
public final class CancellableContinuationHandler extends CancellableBase {
   public final Presenter continuation;

   public CancellableContinuationHandler(Presenter continuation) {
      this.continuation = continuation;
   }

   @Override
public boolean isCancellable() {
      return false;
   }

   @Override
   public void onCancellation(Throwable cause) {
      // The cause is ignored, so every cancellation resumes the continuation the same way.
      this.continuation.resume(Unit.INSTANCE);
   }
}
