/*
 * Holds the state of StreamerSettings.sendCapabilities across suspension: the public fields keep
 * its working values, and invokeSuspend stores the result, sets the sign bit of label and calls
 * sendCapabilities again with null and false arguments and this object.
 */
package unnamed;

import com.dorsara.streamer.entity.LarixTuner;

import org.json.JSONObject;

public final class TunerContinuation extends ContinuationBase {
   public LarixTuner tuner;
   public String key;
   public ApiClient apiClient;
   public String token;
   public String login;
   public String password;
   public String serverHost;
   public JSONObject json;
   public boolean enabled;
   public Object result;
   public int label;
   public final StreamerSettings owner;

   public TunerContinuation(StreamerSettings owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sendCapabilities(null, null, null, false, this);
   }
}
