/*
 * Acts as a lifecycle observer whose behaviour is chosen by kind. Kind 0 forwards start, resume
 * and stop to LifecycleCallbacks and then to an optional second observer. Kind 1 runs a
 * DownloadRequest on the first ON_START, and kind 2 ties a Closeable2 to the lifecycle. Any other
 * kind, such as the reflective constructor's 3, calls the handlers recorded for the target's
 * class. owner and delegate hold the two objects each role needs.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements ec2 {
    public final byte kind;
    public final Object owner;
    public final Object delegate;

    /**
     * ClassInfo comes from the registry's per-class map; on a miss, createInfo builds it for this
     * class.
     */
    public LifecycleAdapter(ReflectiveTarget reflectiveTarget) {
        kind = 3;
        owner = reflectiveTarget;
        ClassInfoRegistry classInfoRegistry = ClassInfoRegistry.INSTANCE;
        Class<? extends ReflectiveTarget> cls = reflectiveTarget.getClass();
        HashMap<Class<?>, ClassInfo> hashMap = classInfoRegistry.callbacksByClass;
        ClassInfo classInfoCreateInfo = hashMap.get(cls);
        delegate = classInfoCreateInfo == null ? classInfoRegistry.createInfo(cls, null) : classInfoCreateInfo;
    }

    /**
     * Keeps only the Closeable2 and the Listener, as owner and delegate.
     */
    public LifecycleAdapter(Closeable2 closeable2, Task task, Listener listener) {
        kind = 2;
        owner = closeable2;
        delegate = listener;
    }

    @Override
    public final void i(gc2 lifecycleOwner, LifecycleEvent lifecycleEvent) {
        byte b = kind;
        Object obj = owner;
        Object obj2 = delegate;
        switch (b) {
            case 0:
                LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) obj;
                switch (lifecycleEvent) {
                    // Create, pause and destroy reach the delegate without a callback. ON_ANY and
                    // unknown events report an error and return before anything is forwarded.
                    case ON_CREATE:
                    case ON_PAUSE:
                    case ON_DESTROY:
                        break;
                    case ON_START:
                        lifecycleCallbacks.onStart(lifecycleOwner);
                        break;
                    case ON_RESUME:
                        lifecycleCallbacks.onResume(lifecycleOwner);
                        break;
                    case ON_STOP:
                        lifecycleCallbacks.onStop(lifecycleOwner);
                        break;
                    case ON_ANY:
                        ErrorReporter.reportError("ON_ANY must not been send by anybody");
                        return;
                    default:
                        ErrorReporter2.reportUnexpected();
                        return;
                }
                ec2 lifecycleObserver = (ec2) obj2;
                if (lifecycleObserver != null) {
                    lifecycleObserver.i(lifecycleOwner, lifecycleEvent);
                    return;
                }
                return;
            case 1:
                // The observer removes itself before running the request, so a later ON_START
                // cannot start it again.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((Listener) obj).removeObserver(this);
                    ((DownloadRequest) obj2).run();
                    return;
                }
                return;
            case 2:
                Closeable2 closeable2 = (Closeable2) obj;
                switch (lifecycleEvent) {
                    // Destroy closes the Closeable2 and unregisters this observer. Start and stop
                    // toggle its active flag, and other events are ignored.
                    case ON_DESTROY:
                        closeable2.close();
                        ((Listener) obj2).removeObserver(this);
                        return;
                    case ON_START:
                        closeable2.setActive(true);
                        return;
                    case ON_STOP:
                        closeable2.setActive(false);
                        return;
                    default:
                        return;
                }
            default:
                ClassInfo classInfo = (ClassInfo) obj2;
                ReflectiveTarget reflectiveTarget = (ReflectiveTarget) obj;
                // Handlers for the specific event run first, then those registered for ON_ANY, and
                // each receives the real event.
                HashMap<LifecycleEvent, List<Listener2>> map = classInfo.handlers;
                List<Listener2> list = map.get(lifecycleEvent);
                ClassInfo.invokeCallbacks(list, lifecycleOwner, lifecycleEvent, reflectiveTarget);
                ClassInfo.invokeCallbacks(map.get(LifecycleEvent.ON_ANY), lifecycleOwner, lifecycleEvent, reflectiveTarget);
                return;
        }
    }

    /**
     * Takes kind directly. owner and delegate must be the types i casts them to for that kind,
     * such as LifecycleCallbacks and an optional ec2 for kind 0.
     */
    public LifecycleAdapter(Object obj, Object obj2, byte b) {
        kind = b;
        owner = obj;
        delegate = obj2;
    }
}
