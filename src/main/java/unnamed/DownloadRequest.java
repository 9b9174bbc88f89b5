// A pair of values chosen by kind. Kind 18: a Compose Saver whose save step is first (a Function2 of the SaverScope and
// the value) and whose restore step is second (a Function1 of the saved value).
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadRequest implements Saver<Object, Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DownloadRequest(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return ((Function2) first).invoke(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return ((Function1) second).invoke(value);
    }

    // A kind alone, with no save or restore step: DefaultValues.defaultValue (kind 22), which nothing reads.
    public DownloadRequest(byte kind) {
        this(null, null, kind);
    }
}
