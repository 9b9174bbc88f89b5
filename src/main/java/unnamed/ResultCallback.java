// A screen's result callback (ContentLambda kind 3, kind 1): hands both values on to the navigation's onResult.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ResultCallback implements Function2<Object, Object, Object> {
    public final Function2 onResult;
    public final byte kind;

    public ResultCallback(Function2 onResult, byte kind) {
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return onResult.invoke(first, second);
    }
}
