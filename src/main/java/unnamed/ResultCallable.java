/*
 * Callable that runs RequestLoader.load with the label, context and count, taking the requests
 * from payload. Mode 0 treats payload as a single LoadRequest, and any other mode treats it as a
 * ready ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final byte mode;
    public final String label;
    public final Context context;
    public final Object payload;
    public final int count;

    public ResultCallable(String label, Context context, Object payload, int count, byte mode) {
        this.mode = mode;
        this.label = label;
        this.context = context;
        this.payload = payload;
        this.count = count;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        int count = this.count;
        Object payload = this.payload;
        Context context = this.context;
        String label = this.label;
        switch (mode) {
            case 0:
                {
                    // a single request wrapped in a one-element list
                    Object[] requests = {(LoadRequest) payload};
                    ArrayList list = new ArrayList<>(1);
                    Object request = requests[0];
                    // A null payload fails here with NullPointerException, and a payload that is
                    // not a LoadRequest fails at the cast above. Neither error is caught in this
                    // mode, so call() throws.
                    Objects.requireNonNull(request);
                    list.add(request);
                    return RequestLoader.load(label, context, Collections.unmodifiableList(list), count);
                }
            default:
                {
                    // any failure while loading the list is reported as result code -3
                    LoadResult result;
                    // Throwable is caught, so errors such as a failed cast of payload also produce
                    // the -3 result instead of reaching the caller.
                    try {
                        result = RequestLoader.load(label, context, (ArrayList) payload, count);
                    } catch (Throwable error) {
                        result = new LoadResult(-3);
                    }
                    return result;
                }
        }
    }
}
