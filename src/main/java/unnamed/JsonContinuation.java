/*
 * Suspension state for importAudioSourceSettings: its fields keep that function's locals, result
 * and label across suspensions. On resume, invokeSuspend records the value, sets label's high bit
 * and calls the function again with null arguments and this object.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class JsonContinuation extends ContinuationBase {
    public JSONObject json;
    public AudioSettings buffer;
    public CoroutineScope stateHolder;
    public float progress;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return BroadcastUiHelpers.importAudioSourceSettings(null, null, this);
    }

    public JsonContinuation(Continuation continuation) {
        super(continuation);
    }
}
