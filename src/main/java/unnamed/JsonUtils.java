/*
 * Static helpers of several kinds: reading a JSON number from a Gson JsonReader under an integer
 * policy, single steps of a seed-and-multiplier hash chain, small StringBuilder appends, closing a
 * resource according to its type, and thin forwarders to coroutine and drawing utilities. The
 * helpers share no state, so each can be called on its own.
 */
package unnamed;

import android.content.res.TypedArray;
import androidx.compose.animation.core.AnimationSpec;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class JsonUtils {

    /**
     * Policy 1 reads a Double through nextDouble, 2 wraps the raw text in a LazilyParsedNumber,
     * and 3 gives a Long or a Double. Any other value, 0 included, parses a BigDecimal through
     * NumberLimits and turns a NumberFormatException into a JsonParseException carrying the
     * reader's previous path.
     */
    public static Number readNumber(int policy, JsonReader reader) throws IOException {
        switch (policy) {
        case 1: {
            return reader.nextDouble();
        }
        case 2: {
            return new LazilyParsedNumber(reader.nextString());
        }

        case 3: {
            String value = reader.nextString();

            // Text with a '.' goes straight to Double; otherwise Long is tried first, with a
            // fallback to Double. "12" gives Long 12, "1.5" gives Double 1.5, and "1e3" fails
            // Long.parseLong and gives Double 1000.0.
            if (value.indexOf('.') >= 0) {
                return parseDouble(value, reader);
            }

            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return parseDouble(value, reader);
            }
        }
        }

        String text = reader.nextString();
        try {
            return NumberLimits.parseBigDecimal(text);
        } catch (NumberFormatException e) {
            throw new JsonParseException("Cannot parse " + text + "; at path " + reader.getPreviousPath(), e);
        }
    }

    public static Double parseDouble(String text, JsonReader reader) throws IOException {
        try {
            Double val = Double.valueOf(text);
            // NaN and infinities are accepted only when the reader is lenient. Otherwise they
            // fail with MalformedJsonException.
            if ((val.isInfinite() || val.isNaN()) && !reader.isLenient()) {
                throw new MalformedJsonException("JSON forbids NaN and infinities: " + val + "; at path " + reader.getPreviousPath());
            }
            return val;
        }
        catch (NumberFormatException e) {
            throw new JsonParseException("Cannot parse " + text + "; at path " + reader.getPreviousPath(), e);
        }
    }

    public static int hashString(int seed, int multiplier, String text) {
        // One step of the chain: add the part's hash to the running seed, then multiply. With seed
        // 0, text "a" (hash 97) and multiplier 31 the result is 3007, which becomes the next
        // step's seed.
        return (seed + text.hashCode()) * multiplier;
    }

    public static int hashBoolean(int seed, int multiplier, boolean value) {
        // Same step for a boolean, whose hash is 1231 for true and 1237 for false.
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    public static int compareUnsigned(long first, long second) {
        // XOR with Long.MIN_VALUE flips the sign bit so that signed order matches unsigned order.
        // compareUnsigned(-1L, 1L) is positive, since -1L is the largest unsigned value.
        return Long.compare(first ^ Long.MIN_VALUE, second ^ Long.MIN_VALUE);
    }

    public static int hashObject(AnimationSpec spec, int seed, int multiplier) {
        return (spec.hashCode() + seed) * multiplier;
    }

    public static int hashList(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static String joinWithLong(String string, long value, String suffix) {
        return new StringBuilder(string).append(value).append(suffix).toString();
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Chooses the release call by runtime type: close for AutoCloseable, shutdown-and-wait for an
     * ExecutorService, recycle for TypedArray, and release for MediaMetadataRetriever and
     * MediaDrm. A null resource matches no test and reaches ThrowUtils.throwIllegalArgument.
     */
    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) resource;
            // The common ForkJoinPool is left running. Any other executor is shut down and awaited
            // in one-day waits until it terminates.
            if (es != ForkJoinPool.commonPool()) {
                boolean terminated = es.isTerminated();
                if (!terminated) {
                    es.shutdown();
                    boolean	interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                es.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
        } else {
            ThrowUtils.throwIllegalArgument();
        }
    }

    public static int hashObject(Object value, int seed, int multiplier) {
        // Same chain step for any object; value must be non-null.
        return (value.hashCode() + seed) * multiplier;
    }

    /** Writes the last int field and the closing text, and gives the whole text. */
    public static String appendAndClose(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    // DeviceState's generated hashCode calls the helpers above under these names.
    public static int hashWithString(int seed, int multiplier, String text) {
        return hashString(seed, multiplier, text);
    }

    public static int hashWithBoolean(int seed, int multiplier, boolean value) {
        return hashBoolean(seed, multiplier, value);
    }

    public static int hashWithObject(Object value, int seed, int multiplier) {
        return hashObject(value, seed, multiplier);
    }


    /**
     * onUndeliveredElement(element) for a channel element that was not delivered, reporting a failure to the
     * context's exception handler (kotlinx.coroutines' callUndeliveredElement).
     */
    public static void onUndeliveredElement(FunctionReferenceBase onUndeliveredElement, Object element,
            kotlin.coroutines.CoroutineContext context) {
        // onUndeliveredElement is cast to Function1, so it must be one or the cast throws
        // ClassCastException.
        kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(
                (kotlin.jvm.functions.Function1) onUndeliveredElement, element, context);
    }

    /** Fills the outline in the packed color (DrawScope.drawOutline), handing on to ClipDrawUtils. */
    public static void drawOutline(androidx.compose.ui.graphics.drawscope.DrawScope scope,
            androidx.compose.ui.graphics.Outline outline, long color) {
        ClipDrawUtils.drawOutline(scope, outline, color);
    }
}
