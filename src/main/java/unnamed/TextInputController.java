// Text input of a compose view (the copy of Compose's TextInputServiceAndroid) as far as its command queue goes:
// start/stop input and show/hide keyboard commands are queued and handled together once per frame (TaskRunnable
// kind 21).
package unnamed;

import android.view.View;

public final class TextInputController {
    public final View view;
    public final ImeBridge bridge;
    public final ObjectArray commandQueue = new ObjectArray(new InputCommand[16]);
    /** The posted handling of the queue, null when none is posted. */
    public Runnable pendingFlush;

    public TextInputController(View view, ImeBridge bridge) {
        this.view = view;
        this.bridge = bridge;
    }

    /** Queues a command; the queue is handled on the view's thread after the commands of this frame are in. */
    public void sendInputCommand(InputCommand command) {
        commandQueue.add(command);
        if (pendingFlush == null) {
            pendingFlush = new TaskRunnable(this, (byte) 21);
            view.post(pendingFlush);
        }
    }
}
