/*
 * Bundles several small callbacks in one class, and the byte kind chooses the behavior wherever a
 * method depends on it. The static log helpers hand each call to every sink in LogRegistry.sinks,
 * and each sink prints through android.util.Log. The cursor factory picks an ObjectBox entity
 * cursor by kind, toString picks a label by kind, and the scroll callbacks do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.ImageLayerConfigCursor;
import com.dorsara.streamer.entity.IncomingConnectionCursor;
import com.dorsara.streamer.entity.LarixTunerCursor;
import com.dorsara.streamer.entity.SubscriptionCursor;
import com.dorsara.streamer.entity.VideoFilterConfigCursor;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.time.Instant;
import java.util.Arrays;

public class ByteTagged implements DescriptorType, CursorFactory, ScrollListener, LogSink, Tagged {
    public final byte kind;

    public ByteTagged(byte kind) {
        this.kind = kind;
    }

    // Codes 768..771 map onto the known protocol versions in order.
    public static TlsProtocolVersion fromTlsCode(int code) {
        // Only 768 through 771 pass: 768 gives element 0 of ALL and 771 gives element 3, while 767
        // or 772 falls through to the error path.
        if (768 <= code && code < 772) {
            return (TlsProtocolVersion) TlsProtocolVersion.ALL.get(code - 768);
        }
        // The message is built with the code appended, the error is reported, and null is
        // returned, so callers must handle null for an out-of-range code.
        ErrorReporter.report(HashUtils.concatInt(code, "Invalid TLS version code "));
        return null;
    }

    public static void debug(Object... args) {
        for (ByteTagged sink : LogRegistry.sinks) {
            // Each sink gets its own copy of the arguments, so a sink that changes its array
            // cannot alter what the next sink receives.
            Object[] copy = Arrays.copyOf(args, args.length);
            sink.write(Log.DEBUG, copy);
        }
    }

    public static void error(Object... args) {
        for (ByteTagged sink : LogRegistry.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sink.write(Log.ERROR, copy);
        }
    }

    public static void info(Object... args) {
        for (ByteTagged sink : LogRegistry.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sink.write(Log.INFO, copy);
        }
    }

    public static void verbose(Object... args) {
        for (ByteTagged sink : LogRegistry.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sink.write(Log.VERBOSE, copy);
        }
    }

    public static void warn(Object... args) {
        for (ByteTagged sink : LogRegistry.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sink.write(Log.WARN, copy);
        }
    }

    /** Writes one log line to this sink at the priority given (android.util.Log's levels). */
    public void write(int priority, Object[] args) {
        // The arguments are joined with Arrays.toString under a fixed tag, so the arguments "a"
        // and 1 print as "[a, 1]".
        Log.println(priority, "ByteTagged", Arrays.toString(args));
    }

    @Override
    public Logger getLogger(String str) {
        return NoOpLogger.INSTANCE;
    }

    @Override
    public int viewTreeOwnerId() {
        return R.id.view_tree_view_model_store_owner;
    }

    public boolean isBlankText(CharSequence charSequence) {
        return false;
    }

    @Override
    public TimeValue currentTime() {
        // The wall clock is read on every call, so each call reflects the moment it runs.
        Instant instantNow = Instant.now();
        return TimeValue.fromInstant(instantNow);
    }

    public void onScrolled(ScrollInfo scrollInfo, int i, int i2) {
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    public void measureDisplayBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // The rect is overwritten with origin 0,0 and the full display size from the view's
        // resources, whatever the view's own position or size.
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18: {
                int iHashCode = hashCode();
                // The hash is printed in base 16, so a hash of 255 gives "CreationExtras.Key@ff"
                // followed by the simple name from ClassReflection in angle brackets.
                ClipSizeUtils.checkRadix(16);
                String string = Integer.toString(iHashCode, 16);
                return HashUtils.concat("CreationExtras.Key@", string, "<",
                        ClassReflection.of(SavedStateRegistryOwner.class).simpleName(), ">");
            }
            case 21:
                return "SharingStarted.Lazily";
            // Kind 29 builds the same kind of label, with String's simple name in the brackets.
            case 29: {
                int iHashCode2 = hashCode();
                ClipSizeUtils.checkRadix(16);
                String string2 = Integer.toString(iHashCode2, 16);
                return HashUtils.concat("CreationExtras.Key@", string2, "<",
                        ClassReflection.of(String.class).simpleName(), ">");
            }
            default:
                // Any other kind falls back to Object's default class-and-hash form.
                return super.toString();
        }
    }

    @Override
    public Cursor createCursor(Transaction transaction, long j, BoxStore boxStore) {
        // Kinds 5, 6, 9 and 22 select the image-layer, incoming-connection, tuner and subscription
        // cursors. Every other kind, including unknown ones, gets a video-filter cursor.
        switch (this.kind) {
            case 5:
                return new ImageLayerConfigCursor(transaction, j, boxStore);
            case 6:
                return new IncomingConnectionCursor(transaction, j, boxStore);
            case 9:
                return new LarixTunerCursor(transaction, j, boxStore);
            case 22:
                return new SubscriptionCursor(transaction, j, boxStore);
            default:
                return new VideoFilterConfigCursor(transaction, j, boxStore);
        }
    }

    /** Logs an error through the registered sinks (the name the camera helpers call it by). */
    public static void logError(Object... args) {
        error(args);
    }

    /** Logs a debug line (the name the connection form calls it by). */
    public static void log(Object... args) {
        debug(args);
    }

    /** Logs an info line (the name the stream conditioner and the service connection call it by). */
    public static void logInfo(Object... args) {
        info(args);
    }

    /** Logs a verbose line (the name the activity-result callback and the link helpers call it by). */
    public static void logVerbose(Object... args) {
        verbose(args);
    }
}
