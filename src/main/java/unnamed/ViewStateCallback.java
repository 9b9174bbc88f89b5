// Base of tasks that schedule themselves on a view's handler.
package unnamed;

public abstract class ViewStateCallback {
    public abstract void scheduleRun();
}
