/*
 * Holds the saved locals and resume state of one suspended JsonUtils.loadJson call. On resume,
 * invokeSuspend records the incoming result in root, sets the sign bit of label while keeping its
 * low bits, and calls loadJson again with this object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class JsonRequestContinuation extends ContinuationBase {
    public JSONObject payload;

    @Override
    public final Object invokeSuspend(Object result) {
        this.root = result;
        this.label = Integer.MIN_VALUE | this.label;
        return JsonUtils.loadJson(this, null, null);
    }

    public JsonRequestContinuation(Continuation callback) {
        super(callback);
    }

    public RecordPrefs session;
    public CoroutineScope owner;
    public Object root;
    public int label;
    public JSONObject request;
    public String cacheKey;
}
