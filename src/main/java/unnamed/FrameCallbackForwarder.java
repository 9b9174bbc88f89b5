/*
 * Forwards each Choreographer frame tick to a Presenter: doFrame passes the frame time to the
 * ValueCallback and presents its result, or a FailureResult wrapping whatever the callback threw.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackForwarder implements Choreographer.FrameCallback {

    public final Presenter consumer;
    public final ValueCallback frameSource;

    public FrameCallbackForwarder(final Presenter waitElement, final FrameAwaiterElement rewindableElement, final ValueCallback rewindableObject) {
        consumer = waitElement;
        frameSource = rewindableObject;
    }

    @Override
    public final void doFrame(long period) {
        Object resultValue;
        final ValueCallback source = frameSource;
        try {
            resultValue = source.invoke(period);
        } catch (Throwable t) {
            // Failures are handed on as a result value
            resultValue = new FailureResult(t);
        }
        consumer.present(resultValue);
    }
}
