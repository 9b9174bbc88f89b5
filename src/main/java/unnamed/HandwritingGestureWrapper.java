/*
 * Forwards handwriting-gesture preview and perform calls to the delegate held by the base class,
 * and does nothing when that delegate is null.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingGestureWrapper extends HandwritingGestureBase {

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        // Stays false when there is no delegate, reporting the preview as not handled.
        boolean handled = false;
        InputConnectionDelegate target = this.delegate;
        if (target != null) {
            handled = target.previewHandwritingGesture(gesture, cancellationSignal);
        }

        return handled;
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
        InputConnectionDelegate target = this.delegate;
        // With no delegate the gesture is dropped and the consumer is never called, so a caller
        // waiting on a result gets none.
        if (target != null) {
            target.performHandwritingGesture(gesture, executor, consumer);
        }

    }

    public HandwritingGestureWrapper(InputConnectionDelegate delegate, HandwritingCallback callback) {
        super(delegate, callback);
    }
}
