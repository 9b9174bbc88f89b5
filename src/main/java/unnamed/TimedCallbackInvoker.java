/*
 * Function1 that takes a Long and forwards it to t83.A along with the stored ratio, config,
 * dispatcher and next callback, using source.h as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimedCallbackInvoker implements Function1 {
    public final en3 source;
    public final float ratio;
    public final zi config;
    public final jj dispatcher;
    public final Function1 next;

    public TimedCallbackInvoker(en3 source, float ratio, zi config, jj dispatcher, Function1 next) {
        this.source = source;
        this.ratio = ratio;
        this.config = config;
        this.dispatcher = dispatcher;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long; anything else throws ClassCastException here.
        long longValue = ((Long)obj).longValue();
        Object self = source.h;
        // getClass() is called only for its null check: a null source.h throws
        // NullPointerException before the cast.
        self.getClass();
        t83.A((hj)self, longValue, ratio, config, dispatcher, next);
        return Unit.INSTANCE;
    }
}
