/*
 * Holds the locals that CommandChannel.sendRequest keeps across suspension points, plus its resume
 * result and state label.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;

public final class SendRequestContinuation extends ContinuationBase {
    public JSONObject L$0;
    public RequestScope L$1;
    public Object L$2;
    public JSONObject L$3;
    public boolean Z$0;
    public Object result;
    public int label;

    public SendRequestContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering sendRequest with this object, and passes
        // null for the arguments the fields already hold.
        this.label |= Integer.MIN_VALUE;
        return CommandChannel.sendRequest(this, null, null);
    }
}
