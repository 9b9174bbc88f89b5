/*
 * Drives a compose runner from lifecycle events. Create launches a coroutine block, start opens
 * the frame latch and unpauses the runner, stop pauses it, and destroy cancels it. The latch and
 * the runner's paused flag are each guarded by their own lock. The latch's waiters are resumed
 * while its lock is held, but the runner's pending continuation is resumed only after the runner
 * lock is released.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LifecycleObserver implements LifecycleEventListener {
   public final CoroutineScope scope;
   public final FrameAwaiterElement job;
   public final ApiClient2 settings;
   public final ComposeRunner viewModel;

   public LifecycleObserver(CoroutineScope scope, FrameAwaiterElement job, ComposeRunner viewModel, ApiClient2 settings) {
      this.scope = scope;
      this.job = job;
      this.viewModel = viewModel;
      this.settings = settings;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      CancellableContinuation pending = null;
      switch (event) {
         case ON_CREATE:
            // UNDISPATCHED runs the block on the calling thread at once, up to its first
            // suspension point.
            ButtonRenderer.launch(this.scope, null, CoroutineStart.UNDISPATCHED, new CoroutineBlock(this.settings, this.viewModel, source, this, null, (byte) 10), 1);
            return;
         case ON_START: {
            FrameAwaiterElement job = this.job;
            // job may be null, in which case start only unpauses the runner.
            if (job != null) {
               Listener2 latch = (Listener2) job.state;
               // The inner synchronized uses the same lock and Java monitors are reentrant, so
               // reading open here cannot deadlock.
               synchronized (latch.lock) {
                  boolean open;
                  synchronized (latch.lock) {
                     open = latch.open;
                  }
                  if (!open) {
                     // Swap the waiting list with the spare one and resume everything that was waiting
                     ArrayList awaiters = (ArrayList) latch.awaiters;
                     // The emptied spare list becomes the new waiting list, and the old list is
                     // cleared after resuming so it can serve as the next spare.
                     latch.awaiters = (ArrayList) latch.spare;
                     latch.spare = awaiters;
                     latch.open = true;
                     int size = awaiters.size();
                     for (int index = 0; index < size; index++) {
                        ((Continuation) awaiters.get(index)).resumeWith(Unit.INSTANCE);
                     }
                     awaiters.clear();
                  }
               }
            }
            // resumeFrames is called only when paused flips from true to false, so a start without
            // an earlier stop resumes nothing.
            ComposeRunner runner = this.viewModel;
            synchronized (runner.lock) {
               if (runner.paused) {
                  runner.paused = false;
                  pending = runner.resumeFrames();
               }
            }
            if (pending != null) {
               Unit unit = Unit.INSTANCE;
               ((CancellableContinuationImpl) pending).resumeWith(unit);
            }
            break;
         }
         case ON_STOP: {
            ComposeRunner runner = this.viewModel;
            synchronized (runner.lock) {
               // paused stays true until the next ON_START clears it.
               runner.paused = true;
            }
            return;
         }
         case ON_DESTROY:
            this.viewModel.cancel();
            return;
         case ON_PAUSE:
         case ON_RESUME:
         case ON_ANY:
            // Pause, resume and any-event notifications need no action here.
            break;
         default:
            WhenErrors.noMatch();
            return;
      }
   }
}
