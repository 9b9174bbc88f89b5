/*
 * Two-argument coroutine block whose behavior a type code picks. invoke copies the block through D
 * with the caller's continuation, then runs the copy's H body. Code 0 yields the calling thread's
 * Choreographer, and codes 1 and 2 yield Unit.
 */
package unnamed;

import android.view.Choreographer;
import androidx.compose.foundation.gestures.ScrollScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChoreographerTask extends oq4 implements Function2<Object, Object, Object> {
    /**
     * Type code copied into every instance D creates; 0 and 1 have their own branches, and any
     * other value takes the default branch.
     */
    public final byte type;

    public ChoreographerTask(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.type = b;
    }

    @Override
    public final Continuation D(Continuation continuation, Object obj) {
        // Each copy keeps this instance's type code and the arity 2 passed to the superclass; the
        // receiver argument obj is not stored.
        switch (type) {
            case 0:
                return new ChoreographerTask(2, continuation, (byte) 0);
            case 1:
                return new ChoreographerTask(2, continuation, (byte) 1);
            default:
                return new ChoreographerTask(2, continuation, (byte) 2);
        }
    }

    @Override
    public final Object H(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        // Every branch first passes the incoming result to m53.G; only code 0 returns a value
        // other than Unit.
        switch (b) {
            case 0:
                m53.G(obj);
                return Choreographer.getInstance();
            case 1:
                m53.G(obj);
                return unit;
            default:
                m53.G(obj);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        // The first argument is cast to the receiver type that the code expects, so a wrong
        // receiver fails with ClassCastException before the body runs.
        switch (b) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) obj;
                    // Only this branch returns what H produced, which makes the Choreographer the
                    // result of the call.
                    return ((ChoreographerTask) D((Continuation) obj2, scope)).H(unit);
                }
            case 1:
                {
                    ScrollScope request = (ScrollScope) obj;
                    ((ChoreographerTask) D((Continuation) obj2, request)).H(unit);
                    // The body's result is dropped here and Unit is returned instead, even though
                    // H also returns Unit.
                    return unit;
                }
            default:
                {
                    FlowCollector request = (FlowCollector) obj;
                    ((ChoreographerTask) D((Continuation) obj2, request)).H(unit);
                    return unit;
                }
        }
    }
}
