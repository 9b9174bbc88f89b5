/*
 * Logger that records each trace, info or warn call as a LogEvent on a shared queue. The event
 * holds only the level number and the logger name; the message and throwable are not stored. Every
 * level check returns true, so callers never skip a log call.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLogger implements Logger, Serializable {
    public LoggerRef name;
    public LinkedBlockingQueue queue;

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final void warn(String msg, Throwable throwable) {
        // Warn maps to level 5, info to 4 and trace to 2.
        enqueue(5);
    }

    @Override
    public final void info(String msg, Throwable throwable) {
        enqueue(4);
    }

    @Override
    public final void trace(String msg) {
        enqueue(2);
    }

    @Override
    public final void warn(String msg) {
        enqueue(5);
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    /**
     * The queue must be set before the first log call; each call adds one event to it.
     */
    public final void enqueue(int level) {
        LogEvent entry = new LogEvent();
        System.currentTimeMillis();
        entry.level = level;
        entry.logger = this.name;
        Thread.currentThread().getName();
        this.queue.add(entry);
    }
}
