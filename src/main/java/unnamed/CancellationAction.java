/*
 * Reacts to a CancellationSignal according to the kind fixed at construction. Kind 0 cancels a
 * coroutine Job. Any other kind resets a text session's connection holder to the zero selection
 * range.
 */
package unnamed;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

public final class CancellationAction implements CancellationSignal.OnCancelListener {
    public final byte kind;
    public final Object target;

    public CancellationAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        Object target = this.target;
        switch (this.kind) {
            // cancel(null) passes no cause.
            case 0:
                ((Job) target).cancel(null);
                return;
            default:
                TextSession session = (TextSession) target;
                if (session != null) {
                    ConnectionHolder holder = session.holder;
                    if (holder != null) {
                        holder.update(TextSelectionRange.ZERO);
                    }

                    // holder is read again after update, so commit reaches whatever holder the
                    // session has by then; a null session or holder skips that step.
                    ConnectionHolder currentHolder = session.holder;
                    if (currentHolder != null) {
                        currentHolder.commit(TextSelectionRange.ZERO);
                    }
                }

                return;
        }
    }
}
