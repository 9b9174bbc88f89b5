/*
 * Suspension frame for MediaUtils.putConnectionSettings: its fields hold the call's intermediate
 * values, and invokeSuspend stores the resume result and re-enters that function with this frame.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ResumableRequest extends ContinuationBase {

    public ResumableRequest(Continuation completion) {
        super(completion);
    }

    public CoroutineScope repository;
    public String taskId;
    public JSONObject requestJson;
    public String token;
    public ConnectionSettings handler;
    public Object result;
    public int label;
    public JSONObject metaJson;
    public JSONObject responseJson;
    public JSONObject extras;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entry while leaving the lower state bits intact.
        label |= 0x80000000;
        try {
            return MediaUtils.putConnectionSettings(null, null, this);
        } catch (JSONException e) {
            // putConnectionSettings declares JSONException (Kotlin @Throws), which invokeSuspend can't.
            throw new IllegalStateException(e);
        }
    }
}
