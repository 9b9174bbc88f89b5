// The creation callback of a screen's view model (ContentLambda kind 3, kind 24: the connection editor's model for its
// route), handed the application context by ViewModelLookup's factory. Inferred: StreamViewModel is made from the
// route StreamConfig and a Context, the assisted pair its constructor takes.
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class CreationCallback implements Function1<Object, Object> {
    public final Object route;
    public final byte kind;

    public CreationCallback(Object route, byte kind) {
        this.route = route;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        switch (kind) {
            case 24:
                return new StreamViewModel((StreamConfig) route, (Context) context);
            default:
                throw new IllegalStateException("no view model of kind " + kind);
        }
    }
}
