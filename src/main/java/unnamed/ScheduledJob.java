// Inferred: a task run at its scheduled time (TaskRunnable kind 10); a cancelled job does nothing when its time comes.
package unnamed;

public final class ScheduledJob {
    public final Runnable task;
    public volatile boolean cancelled;

    public ScheduledJob(Runnable task) {
        this.task = task;
    }

    public static void execute(ScheduledJob job) {
        if (!job.cancelled) {
            job.task.run();
        }
    }
}
