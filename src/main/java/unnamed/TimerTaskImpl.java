// The stream conditioner's (FrameRateMonitor's) check timer: each period it posts the check to the main thread.
package unnamed;

import java.util.TimerTask;

public final class TimerTaskImpl extends TimerTask {
    public final FrameRateMonitor monitor;

    public TimerTaskImpl(FrameRateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // The check runs on the main thread, so releasing the connections there (which clears this
        // handler's queue after cancelling the timer) leaves no check behind.
        FrameRateMonitor monitor = this.monitor;
        monitor.mainHandler.post(monitor.ticker);
    }
}
