/*
 * Holds the state of StreamUtilsKt.hasWebLayers across suspension: its scope, a Box, two sets and
 * an iterator. On resume it stores the result, sets the label's sign bit and re-enters
 * hasWebLayers with a null first argument and itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SetIteration extends ContinuationBase {
    public Object result;
    public int label;

    public CoroutineScope owner;

    public io.objectbox.Box item;

    public Set set;

    public Set otherSet;

    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StreamUtilsKt.hasWebLayers(null, this);
    }

    public SetIteration(Continuation completion) {
        super(completion);
    }
}
