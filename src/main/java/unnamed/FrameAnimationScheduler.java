// Runs the spring animations of a thread once per display frame (the copy of dynamicanimation's AnimationHandler):
// the running animations, the start times of delayed ones, the system animation duration scale and the frame task
// (TaskRunnable kind 5) posted through the thread's Choreographer while any animation runs.
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

import java.util.ArrayList;

public final class FrameAnimationScheduler {
    private static final ThreadLocal<FrameAnimationScheduler> INSTANCES = new ThreadLocal<>();

    public final ArrayList animations = new ArrayList();
    public final ArrayMapLite delayedStarts = new ArrayMapLite();
    public final ChoreographerHolder choreographerHolder = new ChoreographerHolder();
    public final TaskRunnable frameRunnable = new TaskRunnable(this, (byte) 5);
    /** The frame task; its target is this scheduler. */
    public final TaskRunnable frameTask = frameRunnable;
    public final ScaleListener scaleListener = new ScaleListener();
    public float durationScale = 1.0f;
    /** Set when finished animations left empty slots in animations. */
    public boolean listDirty;

    public static FrameAnimationScheduler getInstance() {
        FrameAnimationScheduler instance = INSTANCES.get();
        if (instance == null) {
            instance = new FrameAnimationScheduler();
            INSTANCES.set(instance);
        }
        return instance;
    }

    /** Adds an animation; the first one starts the frames. */
    public void add(SpringMotion animation) {
        if (animations.size() == 0) {
            ((android.view.Choreographer) choreographerHolder.choreographer).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
            if (Build.VERSION.SDK_INT >= 33) {
                scaleListener.register();
            }
        }
        if (!animations.contains(animation)) {
            animations.add(animation);
        }
    }

    /** Follows the system animation duration scale (API 33 and above) while animations run. */
    public final class ScaleListener {
        private Object listener;

        public void register() {
            if (listener == null && Build.VERSION.SDK_INT >= 33) {
                durationScale = ValueAnimator.getDurationScale();
                ValueAnimator.DurationScaleChangeListener changeListener = scale -> durationScale = scale;
                if (ValueAnimator.registerDurationScaleChangeListener(changeListener)) {
                    listener = changeListener;
                }
            }
        }

        public void unregister() {
            if (listener != null && Build.VERSION.SDK_INT >= 33) {
                ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) listener);
                listener = null;
            }
        }
    }
}
