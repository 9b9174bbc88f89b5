/*
 * A continuation object for the suspending MediaUtils.putConnectionSettings call. Its public
 * fields give that function a place to keep settings, names, JSON objects and the scope across a
 * suspension. On resumption invokeSuspend records the result and calls back into the function with
 * this object as the continuation.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineContinuation extends ContinuationBase {
    public String tag;
    public ConnectionSettings settings;
    public String name;
    public JSONObject jsonA;
    public JSONObject jsonB;
    public JSONObject jsonC;
    public CoroutineScope parentState;
    public JSONObject jsonState;
    public Object input;
    public int label;

    @Override
    public final Object invokeSuspend(final Object input) {
        // The resumed value is stored before re-entry so the resumed function can read it from
        // this object.
        this.input = input;
        // Setting the sign bit of label follows the Kotlin coroutine convention that lets the
        // callee tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        try {
            return MediaUtils.putConnectionSettings(null, (JSONObject)null, this);
        } catch (JSONException e) {
            // putConnectionSettings declares JSONException (Kotlin @Throws), which invokeSuspend can't.
            throw new IllegalStateException(e);
        }
    }

    public CoroutineContinuation(final Continuation continuation2) {
        super(continuation2);
    }
}
