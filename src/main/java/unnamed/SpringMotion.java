// A value animated on a spring (the copy of dynamicanimation's SpringAnimation): its current value and speed, the
// spring, a pending new rest position, and the frame bookkeeping that FrameAnimationScheduler's frame (TaskRunnable
// kind 5) uses. setPropertyValue puts each new value on the animated property.
package unnamed;

import java.util.ArrayList;

public abstract class SpringMotion {
    public float value;
    public float velocity;
    public final SpringParams spring;
    /** A new rest position to move to, Float.MAX_VALUE when none. */
    public float pendingPosition = Float.MAX_VALUE;
    /** Set to jump to the rest position on the next frame. */
    public boolean endRequested;
    /** Time of the last frame (uptime ms), 0 before the first. */
    public long lastFrameTime;
    public boolean running;
    public final ArrayList endListeners = new ArrayList();

    public SpringMotion(float value, SpringParams spring) {
        this.value = value;
        this.spring = spring;
    }

    public abstract void setPropertyValue(float value);

    /** Starts the animation on the calling thread's scheduler. */
    public void start() {
        if (!running) {
            running = true;
            FrameAnimationScheduler.getInstance().add(this);
        }
    }
}
