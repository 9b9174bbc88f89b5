// A render loop that ConnectionThread's default mode runs: it renders a frame about every 33 ms while running is
// set, and another thread can notify lock to have the next frame rendered at once.
package unnamed;

public abstract class FrameWaiter {
    public final Object lock = new Object();
    public volatile boolean running = true;

    /** Renders one frame; called while holding lock. */
    public abstract void renderFrame();
}
