/*
 * Serves several unrelated callback roles from one class, choosing behaviour by the kind byte and
 * casting the shared target to whatever that role expects. Its methods cover activity-result
 * handling, forwarding a value to a function held in Compose state, address segment lookup,
 * removing a snapshot apply observer, Gson-style instance creation, audio level metering from PCM
 * buffers and committing IME content to a view. Each kind must be paired with a target of the
 * matching type, since every branch casts target without checking and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.dorsara.streamer.StreamerActivity;
import com.dorsara.streamer.ui.AudioLevelMeter;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import inet.ipaddr.IPAddressSection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiTypeTask implements CallbackHolder, MapSupplier, IPAddressSection.SegFunction {
    /**
     * kind selects the branch in accept, apply and create; removeFirstMatch, onAudioBuffer and
     * commitContent ignore it and cast target directly.
     */
    public final byte kind;
    public final Object target;

    public MultiTypeTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                StreamerActivity2 activity = (StreamerActivity2) target;
                ActivityEvent event = (ActivityEvent) value;
                // Only result code 202 sets isPaused; any other code leaves it as it was, and
                // nothing in this branch clears it.
                if (event.code == 202) {
                    activity.isPaused = true;
                    return;
                }
                return;
            // The state is read when the value arrives, so the function held at that moment
            // receives it, not the one present when this task was built.
            case 1:
                ((Function1) ((MutableState) target).getValue()).invoke(value);
                return;
            // Results with no Intent are dropped before logging; when getStreamerService returns
            // null the code is logged but nothing is dispatched.
            default:
                StreamerActivity activity2 = (StreamerActivity) target;
                ActivityEvent event2 = (ActivityEvent) value;
                Intent data = event2.intent;
                if (data != null) {
                    Object[] args = new Object[1];
                    // -1 equals Activity.RESULT_OK and is the only code that passes the Intent on;
                    // every other code, 0 included, dispatches StopStreamAction.
                    int code = event2.code;
                    ByteTagged logger = LoggerHolder.a;
                    args[0] = code;
                    logger.getClass();
                    ByteTagged.logVerbose(args);
                    BaseStreamerService service = activity2.getStreamerService();
                    if (service != null) {
                        // Inferred: without consent the pending start is called off (StopStreamAction).
                        unnamed.streameractivity.StreamerActivityCommandsKt.dispatch(service, code == -1 ? new HandleIntentAction(data) : StopStreamAction.INSTANCE);
                    }
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj, int i) {
        // kind 4 sends the index and the boxed value to eu1.R, every other kind to the section's
        // getSegment; obj must be an Integer in both.
        switch (kind) {
            case 4:
                return ((eu1) target).R(i, (Integer) obj);
            default:
                return ((AddressSectionBase) target).getSegment(i, (Integer) obj);
        }
    }

    /**
     * Rebuilds the list from SnapshotNames.applyObservers() without the first entry equal to
     * target, holding the snapshot lock across the read and the write so no change made between
     * them is lost. Later duplicates stay registered; with no match the list is replaced by an
     * equal copy.
     */
    public final void removeFirstMatch() {
        Function2 observer = (Function2) this.target;
        synchronized (SnapshotNames.lock()) {
            boolean removed = false;
            Iterable source = SnapshotNames.applyObservers();
            source.getClass();
            ArrayList result = new ArrayList<>(CollectionsUtils.u0(source, 10));
            for (Object obj : source) {
                boolean keep = true;
                if (!removed && ObjectEquality.equal(obj, observer)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    result.add(obj);
                }
            }
            SnapshotNames.setApplyObservers(result);
        }
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 2:
                Constructor constructor = (Constructor) target;
                Object obj = null;
                try {
                    // A null argument array means the constructor is called with no arguments, so
                    // target must be a no-arg constructor.
                    obj = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    ErrorReporter.h("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e2) {
                    ErrorReporter.h("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e2);
                }
                return obj;
            default:
                Class cls = (Class) target;
                try {
                    // UnsafeAllocator makes the object without running any constructor, so its
                    // fields start at their default values; any failure is rethrown naming the
                    // class.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e3) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e3);
                }
        }
    }

    /**
     * Reads interleaved 16-bit samples in native byte order and adds each sample's normalized
     * power to its channel's sum; when the meter has more channels than the input, the next
     * channel's sum gets it too, e.g. mono input also fills the second meter channel. channelCount
     * must be at least 1, since it is used as a modulus.
     */
    public final void onAudioBuffer(byte[] array, int channelCount, int bufferSize) {
        AudioLevelMeter meter = ((BaseStreamerService) target).getAudioLevelMeter();
        if (meter == null) {
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(array);
        buffer.order(ByteOrder.nativeOrder());
        ShortBuffer shorts = buffer.asShortBuffer();
        int channelIndex = 0;
        double channelNorm = 1.0 / channelCount;
        while (shorts.hasRemaining()) {
            double normalized = shorts.get() / AudioLevelMeter.FULL_SCALE;
            double power = normalized * normalized;
            meter.levelSamples[channelIndex] += power;

            int chCount = meter.channelCount;
            if (chCount > channelCount) {
                meter.levelSamples[channelIndex + 1] += power;
            }

            // A frame is counted once its last channel is read, so pendingCount is the number of
            // whole frames in the sums.
            if (channelIndex == channelCount - 1) {
                meter.pendingCount++;
            }

            channelIndex = (channelIndex + 1) % channelCount;
            // Each sample adds 1 / (channelCount × bufferSize); e.g. with 2 channels and
            // bufferSize 4800 the offset passes 0.1 after about 960 samples, that is 480 frames,
            // and levels are published.
            meter.levelOffset = (float) (channelNorm / bufferSize + meter.levelOffset);
            // While animating is false the sums and offset keep growing, so the first sample after
            // it turns on publishes at once from the whole backlog.
            if (meter.levelOffset > 0.1f && meter.animating && meter.pendingCount > 0) {
                float[] newLevels = new float[chCount];
                float[] curLevels = new float[chCount];
                for (int i = 0; i < meter.channelCount; i++) {
                    double mean = meter.levelSamples[i];
                    // The level is 10 times the natural log of the RMS, e.g. RMS 0.1 gives about
                    // -23.0; an empty sum gives -100, which with a previous level of -80 smooths
                    // to -98 and clamps to -80.
                    double levelVal = mean == 0
                            ? -100.0
                            : 10.0 * Math.log(Math.sqrt(mean / meter.pendingCount));
                    // Smooth against the previous level and clamp to [-80, 0].
                    float smoothed = (float) levelVal * 0.9f + meter.levels[i] * 0.1f;
                    if (smoothed < -80.0f) {
                        smoothed = -80.0f;
                    } else if (smoothed > 0.0f) {
                        smoothed = 0.0f;
                    }
                    // The first array posted holds the levels from before this update, the second
                    // the new ones.
                    newLevels[i] = meter.levels[i];
                    curLevels[i] = smoothed;
                    meter.levels[i] = smoothed;
                    meter.levelSamples[i] = 0.0;
                }
                // Subtracting 0.1 rather than zeroing keeps any overshoot, so the publishing rate
                // follows the sample count.
                meter.levelOffset -= 0.1f;
                meter.pendingCount = 0;
                meter.mainHandler.post(new DispatchRunnable(meter, newLevels, curLevels, (byte) 1));
            }
        }
    }

    public final boolean commitContent(ValueWrapper wrapper, int requestType, Bundle bundle) {
        android.view.View view = (android.view.View) target;
        int sdk = Build.VERSION.SDK_INT;
        // Bit 1 of requestType asks for read permission on the content URI; on SDK 25 and later it
        // is requested first and a failure ends the commit with false.
        if (sdk >= 25 && (requestType & 1) != 0) {
            try {
                ((ContentInfoHolder) wrapper.payload).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object inputContentInfo = ((ContentInfoHolder) wrapper.payload).getInputContentInfo();
            // The caller's Bundle is copied, not changed, before the content info is added under
            // the extra key.
            Bundle bundleCopy = bundle == null ? new Bundle() : new Bundle(bundle);
            bundleCopy.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo);
            bundle = bundleCopy;
        }
        ContentInfoHolder payload = (ContentInfoHolder) wrapper.payload;
        ContentInfoBuilder builder;
        ClipData clipData = new ClipData(payload.getClipDescription(),
                new ClipData.Item(payload.getContentUri()));
        if (sdk >= 31) {
            builder = new BuilderApi31(clipData, 2);
        } else {
            BuilderLegacy legacyBuilder = new BuilderLegacy();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.flags = 2;
        }
        builder.setLinkUri(payload.getLinkUri());
        builder.setExtras(bundle);
        return InputConnectionUtils.performCommit(view, builder.build()) == null;
    }
}
