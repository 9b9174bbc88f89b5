/*
 * Suspension frame for SelectorLoop.run: on resumption it stores the incoming result and re-enters
 * run with itself as the continuation.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Selector;

public final class SelectorContinuation extends ContinuationBase {
    public Selector selector;
    public Object result;
    public int state;
    public final SelectorLoop selectorLoop;

    public SelectorContinuation(SelectorLoop selectorLoop, ContinuationBase continuationBase) {
        super(continuationBase);
        this.selectorLoop = selectorLoop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on state before run is re-entered.
        this.state |= Integer.MIN_VALUE;
        return this.selectorLoop.run(null, this);
    }
}
