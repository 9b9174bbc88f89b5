/*
 * Packs many unrelated two-argument lambdas into one Function2, picking the behaviour by the type
 * byte set at construction, with each branch casting its arguments to the types that role expects.
 * Branches cover null-coalescing, ordering semantics nodes by traversal index, sheet and scroller
 * savers, intrinsic-size queries, string resources looked up inside composables, coroutine-context
 * folds that count or collect ThreadContextElements, and parsing of server status replies into
 * LoadState values. The int constructor always yields type 12, and the ApiClient constructor keeps
 * only the type.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import android.os.Trace;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.VideoFilterConfig;

import java.util.Objects;

import org.json.JSONArray;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;

public final class ResultReducer implements Function2 {
   public final byte type;

   public ResultReducer(int unused) {
      this((byte)12);
   }

   public ResultReducer(byte type) {
      this.type = type;
   }

   public ResultReducer(ApiClient client, byte type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // result starts as first, which case 9 returns unchanged when the element is not a
      // ThreadContextElement.
      Object result = first;
      byte type = this.type;
      // state starts as DisabledState.a, which cases 17 and 20 return for status "disabled".
      LoadState state = DisabledState.a;
      Unit unit = Unit.INSTANCE;
      switch(type) {
      case 0:
         // Returns first unless it is null, then second; e.g. (null, x) gives x and (a, x) gives
         // a.
         return first == null ? second : result;
      case 1: {
         // Compares two nodes by traversal index for sorting; a node without one counts as 0, so
         // an index of -1 comes before unset nodes and 1 after them.
         SemanticsNode firstNode = (SemanticsNode)first;
         SemanticsNode secondNode = (SemanticsNode)second;
         Object zero = 0.0F;
         SemanticsConfiguration params = firstNode.getUnmergedConfig$ui_release();
         SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getTraversalIndex();
         Object firstValue = params.getOrElseNullable(key, () -> null);
         float firstIndex = ((Number)(firstValue == null ? zero : firstValue)).floatValue();
         Object secondValue = secondNode.getUnmergedConfig$ui_release().getOrElseNullable(key, () -> null);
         return Float.compare(firstIndex, ((Number)(secondValue != null ? secondValue : zero)).floatValue());
      }
      // Kind 2 is a sheet state's Saver (save = its current value); kinds 4 to 7 the intrinsic-size lambdas of a
      // measure policy (max/min height, max/min width, in the order TextFieldMeasurePolicy makes them); kind 8
      // TextFieldScrollerPosition's Saver: the offset and whether it scrolls vertically (inferred from their shapes).
      case 2:
         return ((SheetState)second).getCurrentValue();
      case 3: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         return StringFormatter.i(composer, -435529992, R.string.pref_activity_header_incoming_connections, composer, false);
      }
      case 4:
         return ((IntrinsicMeasurable)first).maxIntrinsicHeight((Integer)second);
      case 5:
         return ((IntrinsicMeasurable)first).minIntrinsicHeight((Integer)second);
      case 6:
         return ((IntrinsicMeasurable)first).maxIntrinsicWidth((Integer)second);
      case 7:
         return ((IntrinsicMeasurable)first).minIntrinsicWidth((Integer)second);
      case 8: {
         ScrollerState scroller = (ScrollerState)second;
         return ListFactory.a0(scroller.value.getFloatValue(), (Orientation)scroller.orientation.getValue() == Orientation.Vertical);
      }
      // Counts ThreadContextElements in a fold: started from 0, the result stays 0 with none, is
      // that element with exactly one, and from the second on any non-Integer accumulator counts
      // as 1, giving 2, 3 and so on.
      case 9: {
         CoroutineContext.Element element = (CoroutineContext.Element)second;
         if(element instanceof ThreadContextElement) {
            Integer count = first instanceof Integer ? (Integer)first : null;
            int countValue;
            if(count != null) {
               countValue = count;
            } else {
               countValue = 1;
            }

            if(countValue == 0) {
               result = element;
            } else {
               result = countValue + 1;
            }
         }

         return result;
      }
      case 10: {
         CoroutineContext.Element element = (CoroutineContext.Element)second;
         return element instanceof ThreadContextElement ? (ThreadContextElement)element : null;
      }
      case 11: {
         Accumulator accumulator = (Accumulator)first;
         CoroutineContext.Element element = (CoroutineContext.Element)second;
         // Items and markers are written at the same index before size advances, so the two arrays
         // stay in step; both must already have room, as nothing here grows them.
         if(element instanceof ThreadContextElement) {
            ThreadContextElement marker = (ThreadContextElement)element;
            Trace.beginSection((String)null);
            Object[] items = accumulator.items;
            int size = accumulator.size;
            items[size] = unit;
            ThreadContextElement[] markers = accumulator.markers;
            accumulator.size = size + 1;
            markers[size] = marker;
         }

         return accumulator;
      }
      case 12: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         CompatUtils.tunerPromo(AmfWriter.b0(1), composer);
         return unit;
      }
      case 13: {
         qx recorder = CompositionKeys.r;
         recorder.v(first);
         return unit;
      }
      // Maps an index and a filter config to the config's id; the index is only unboxed, but a
      // null one still throws.
      case 14: {
         ((Integer)first).intValue();
         VideoFilterConfig config = (VideoFilterConfig)second;
         return config.getId();
      }
      case 15: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         return StringFormatter.i(composer, -343721890, R.string.pref_fragment_header_video_filters, composer, false);
      }
      case 16: {
         String status = (String)first;
         JSONObject object = (JSONObject)second;
         // getClass() makes a null object throw before parsing, and status must be non-null for
         // equals; the same holds in cases 17 to 20 and the default.
         object.getClass();
         if(status.equals("ok")) {
            // An ok reply yields an OkResponse carrying sync_hash, host and appinfo_host; every
            // other status, "disabled" included, goes to ApiClient.parseStatusResponse.
            return new OkResponse((LocalDateWrapper)null, (String)null, Objects.requireNonNull(object.optString("sync_hash")), (JSONObject)null, 0L, 0, (String)null, ApiClient.getStringOrNull("host", object), (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, false, (JSONObject)null, (JSONArray)null, false, ApiClient.getStringOrNull("appinfo_host", object), (String)null, 12582779);
         }

         return ApiClient.parseStatusResponse(status, object);
      }
      case 17: {
         String status = (String)first;
         JSONObject object = (JSONObject)second;
         object.getClass();
         if(status.equals("ok")) {
            // Adds interval, which optInt reads as 0 when absent; unlike case 16, "disabled"
            // returns the DisabledState default instead of being parsed.
            state = new OkResponse((LocalDateWrapper)null, (String)null, Objects.requireNonNull(object.optString("sync_hash")), (JSONObject)null, 0L, object.optInt("interval"), (String)null, ApiClient.getStringOrNull("host", object), (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, false, (JSONObject)null, (JSONArray)null, false, ApiClient.getStringOrNull("appinfo_host", object), (String)null, 12582747);
         } else if(!status.equals("disabled")) {
            state = ApiClient.parseStatusResponse(status, object);
         }

         return state;
      }
      case 18: {
         String status = (String)first;
         JSONObject object = (JSONObject)second;
         object.getClass();
         if(status.equals("ok")) {
            // A missing config, actions or stun_servers reaches parseSettings as null, since the
            // opt getters return null for absent keys; "release" maps to ReleaseState.a.
            return ApiClient.parseSettings(object, object.optJSONObject("config"), object.optJSONObject("actions"), object.optJSONArray("stun_servers"));
         } else if(status.equals("release")) {
            return ReleaseState.a;
         } else {
            return ApiClient.parseStatusResponse(status, object);
         }
      }
      case 19: {
         String status = (String)first;
         JSONObject object = (JSONObject)second;
         object.getClass();
         if(status.equals("ok")) {
            // Unlike cases 16 and 17, the ok reply keeps only host and appinfo_host, with no
            // sync_hash.
            return new OkResponse((LocalDateWrapper)null, (String)null, (String)null, (JSONObject)null, 0L, 0, (String)null, ApiClient.getStringOrNull("host", object), (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, false, (JSONObject)null, (JSONArray)null, false, ApiClient.getStringOrNull("appinfo_host", object), (String)null, 12582783);
         }

         return ApiClient.parseStatusResponse(status, object);
      }
      case 20: {
         String status = (String)first;
         JSONObject object = (JSONObject)second;
         object.getClass();
         if(status.equals("ok")) {
            // Same as case 17 plus session_id, which optString reads as an empty string when
            // absent.
            state = new OkResponse((LocalDateWrapper)null, (String)null, Objects.requireNonNull(object.optString("sync_hash")), (JSONObject)null, 0L, object.optInt("interval"), Objects.requireNonNull(object.optString("session_id")), ApiClient.getStringOrNull("host", object), (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, false, (JSONObject)null, (JSONArray)null, false, ApiClient.getStringOrNull("appinfo_host", object), (String)null, 12582683);
         } else if(!status.equals("disabled")) {
            state = ApiClient.parseStatusResponse(status, object);
         }

         return state;
      }
      // Every type not listed above lands here, including out-of-range values; an ok status is
      // parsed as settings from the top-level object only.
      default: {
         String status = (String)first;
         JSONObject object = (JSONObject)second;
         object.getClass();
         if(status.equals("ok")) {
            return ApiClient.parseSettings(object, (JSONObject)null, (JSONObject)null, (JSONArray)null);
         }

         return ApiClient.parseStatusResponse(status, object);
      }
      }
   }
}
