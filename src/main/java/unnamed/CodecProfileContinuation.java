package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.basestreamerservice.hl2;
import kotlin.coroutines.Continuation;

public final class CodecProfileContinuation extends tk0 {

   public JSONObject json;
   public RecordPrefs service;
   public hl2 dest;
   public int savedIndex;
   public int savedCount;
   public int savedStep;
   public Object result;
   public int label;

   @Override
   public final Object H(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering execute with this object. The fields carry
      // state across calls.
      label |= Integer.MIN_VALUE;
      try {
         return MediaUtils.putRecordingSettings(null, null, this);
      } catch (JSONException e) {
         // putRecordingSettings declares JSONException (Kotlin @Throws), which H can't.
         throw new IllegalStateException(e);
      }
   }

   public CodecProfileContinuation(Continuation continuation) {
      super(continuation);
   }
}
