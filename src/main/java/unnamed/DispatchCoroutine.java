/*
 * Two-argument suspend lambda whose kind selects the work. Kind 0 writes a String and kind 1
 * writes a Set into MutablePreferences under a captured key; kind 2 starts two ButtonRendererStep
 * coroutines in a CoroutineScope. invoke first calls D to make a fresh instance bound to the
 * receiver and the continuation, then runs the body through H on that copy, so the instance
 * holding the captured arguments works as a template.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchCoroutine extends oq4 implements Function2<Object, Object, Object> {
    /**
     * Set by D on the fresh copy: the MutablePreferences for kinds 0 and 1, or the CoroutineScope
     * for kind 2.
     */
    public Object receiver;
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchCoroutine(Object firstArg, Object secondArg, Continuation continuation, byte kind) {
        // The 2 is the lambda's arity, matching Function2.
        super(2, continuation);
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Copies the captured pair and the kind into a new instance and stores the first invoke
     * argument as its receiver, so each call works on its own state.
     */
    @Override
    public final Continuation D(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                Preferences.Key key = (Preferences.Key) this.firstArg;
                String str = (String) this.secondArg;
                DispatchCoroutine dispatchCoroutine = new DispatchCoroutine(key, str, continuation, (byte) 0);
                dispatchCoroutine.receiver = obj;
                return dispatchCoroutine;
            case 1:
                Preferences.Key key2 = (Preferences.Key) this.firstArg;
                Set set = (Set) this.secondArg;
                DispatchCoroutine dispatchCoroutine2 = new DispatchCoroutine(key2, set, continuation, (byte) 1);
                dispatchCoroutine2.receiver = obj;
                return dispatchCoroutine2;
            default:
                TaskOwner taskOwner = (TaskOwner) this.firstArg;
                CancellableTask cancellableTask = (CancellableTask) this.secondArg;
                DispatchCoroutine dispatchCoroutine3 = new DispatchCoroutine(taskOwner, cancellableTask, continuation, (byte) 2);
                dispatchCoroutine3.receiver = obj;
                return dispatchCoroutine3;
        }
    }

    @Override
    public final Object H(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.firstArg;
        Object obj2 = this.secondArg;
        switch (b) {
            case 0: {
                MutablePreferences target = (MutablePreferences) this.receiver;
                // m53.G is given the resume value before any work, in all three branches.
                m53.G(obj);
                // The value is written to the receiver rather than to a stored field, so one
                // template can update whichever MutablePreferences it is invoked with.
                target.set((Preferences.Key) first, (String) obj2);
                return unit;
            }
            case 1: {
                MutablePreferences target = (MutablePreferences) this.receiver;
                m53.G(obj);
                target.set((Preferences.Key) first, (Set) obj2);
                return unit;
            }
            default: {
                m53.G(obj);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                TaskOwner taskOwner = (TaskOwner) first;
                CancellableTask cancellableTask = (CancellableTask) obj2;
                // Both steps share the same owner and task. The first is passed to tl5.B with
                // CoroutineStart.UNDISPATCHED before the second, and H returns whatever the second
                // call returns.
                ButtonRendererStep buttonRendererStep = new ButtonRendererStep(taskOwner, cancellableTask, null, (byte) 1);
                tl5.B(scope, null, CoroutineStart.UNDISPATCHED, buttonRendererStep, 1);
                ButtonRendererStep secondStep = new ButtonRendererStep(taskOwner, cancellableTask, null, (byte) 2);
                return tl5.B(scope, null, CoroutineStart.UNDISPATCHED, secondStep, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast according to kind, so passing a CoroutineScope for kind 0 or
        // 1 throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((DispatchCoroutine) D((Continuation) obj2, (MutablePreferences) obj)).H(Unit.INSTANCE);
            case 1:
                return ((DispatchCoroutine) D((Continuation) obj2, (MutablePreferences) obj)).H(Unit.INSTANCE);
            default:
                return ((DispatchCoroutine) D((Continuation) obj2, (CoroutineScope) obj)).H(Unit.INSTANCE);
        }
    }
}
