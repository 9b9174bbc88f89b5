/*
 * Runs one of many small jobs chosen by a type byte, and each job treats target as a different
 * object, so one Runnable class can be posted to handlers, choreographer frames or executors for
 * unrelated work. run() switches on type: codes 0 to 23 cover emoji font loading, activity
 * recreation, Compose semantics and content-capture checks, spring animation frames, stream setup
 * for the SLDP player, media and thread teardown, lifecycle and soft-keyboard dispatch. Any other
 * code closes a CameraDevice. Each branch reads and writes fields of its target directly, so a
 * caller must pair each code with the matching target type.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.media.AudioTrack;
import android.media.MediaSync;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.journeyapps.barcodescanner.BarcodeView;

import io.objectbox.BoxStore;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.Vector;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.Lazy;

public final class TaskRunnable implements Runnable {
    /**
     * Branch selector for run(); any value outside 0 to 23 reaches the default branch.
     */
    public final byte type;
    /**
     * The object the chosen branch casts and acts on; the type it needs depends on type.
     */
    public final Object target;

    public TaskRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Loads the emoji font and its metadata and reports to whichever callback is registered on the
     * config. The callback is read again under the lock before starting and at each report, since
     * it may change in between; with none at the start, nothing is fetched. Any failure, including
     * a non-zero fetch result, goes to onFailed, and cleanUp runs on both the success and the
     * failure path.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader configSolid = (FontMetadataLoader) this.target;
        synchronized (configSolid.lock) {
            if (configSolid.callback() == null) {
                return;
            }
        }
        try {
            FontInfo fontRequestResult = configSolid.fetchFont();
            int resultCode = fontRequestResult.resultCode;
            if (resultCode == 2) {
                Object obj = configSolid.lock;
                synchronized (obj) {
                }
            }
            // Only result code 0 continues; any other code throws here, and the outer catch
            // reports it through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataRepo repo;
            try {
                int level = TraceHelper.level;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = configSolid.context;
                FontInfo[] fonts = {fontRequestResult};
                TypefaceFactoryImpl defaultImpl = TypefaceFactory.impl;
                TraceUtil.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                // Each Trace.beginSection is paired with an endSection in a finally, so trace
                // sections stay balanced even when typeface creation or metadata parsing throws.
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = FontFiles.mapFile(configSolid.context, fontRequestResult.uri);
                // The metadata repository needs both the mapped font file and the typeface; if
                // either is missing, the load ends as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new EmojiMetadataRepo(typeface, EmojiMetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The repository is delivered while holding the same lock used for the first callback
            // check.
            synchronized (configSolid.lock) {
                EmojiLoadCallback callback = configSolid.callback();
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            configSolid.cleanUp();
        } catch (Throwable exception) {
            synchronized (configSolid.lock) {
                EmojiLoadCallback callback2 = configSolid.callback();
                if (callback2 != null) {
                    callback2.onFailed(exception);
                }
            }
            configSolid.cleanUp();
        }
    }

    @Override
    public final void run() {
        // Each case casts target to the type its code expects and returns when done; a target of
        // the wrong type fails with ClassCastException.
        switch (type) {
            case  0: {
                ((DeferredAction)target).execute();
                return;
            }
            case  1: {
                // Recreates the activity unless it is finishing. Level 28 and up call recreate()
                // directly; lower levels try a reflective relaunch path and fall back to
                // recreate() whenever a reflective handle is missing or a step throws.
                Activity activity = (Activity)target;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    } else {
                        // Levels 26 and 27 need the relaunch method, and every level below 28 also
                        // needs one of the two perform-stop methods; otherwise control drops to
                        // the plain recreate() below.
                        if ((sdkInt != 26 && sdkInt != 27) || method != null) {
                            if (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null) {
                                try {
                                    // The token and the thread record are read reflectively; if
                                    // either is null, or any step throws, control falls through to
                                    // plain recreate().
                                    Object token = ActivityRecreator.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityClientRecord = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityClientRecord != null) {
                                            Application application = activity.getApplication();
                                            RecreationLifecycleCallbacks lifecycleCallbacks = new RecreationLifecycleCallbacks(activity);
                                            // Lifecycle callbacks are registered before
                                            // recreating, and step 1 is posted to the main handler
                                            // first. Step 2 is posted in the finally, so it is
                                            // queued whether or not the recreate attempt threw,
                                            // and it receives the application along with the
                                            // callbacks.
                                            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                            handler.post(new RecreateStepTask((byte) 1, lifecycleCallbacks, token, false));
                                            int apiLevel = Build.VERSION.SDK_INT;
                                            boolean canUseRelaunch = apiLevel == 26 || apiLevel == 27;
                                            try {
                                                if (canUseRelaunch) {
                                                    // On levels 26 and 27 the relaunch method is invoked
                                                    // reflectively on the thread record with the token
                                                    // and fixed null, zero and false arguments; other
                                                    // levels use recreate() here.
                                                    method.invoke(activityClientRecord, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new RecreateStepTask((byte) 2, application, lifecycleCallbacks, false));
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable throwable) {
                                }
                            }
                        }
                        activity.recreate();
                        return;
                    }
                }
                return;
            }
            case  2: {
                // Runs measure and layout before checking for semantics changes; checkPending is
                // reset only after both complete, so a throw leaves it set.
                SemanticsChangeChecker checker = (SemanticsChangeChecker)this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    checker.owner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    checker.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                checker.checkPending = false;
                return;
            }
            case  3: {
                ContentCaptureTracker contentCaptureSession = (ContentCaptureTracker)this.target;
                // Does nothing while content capture is disabled, which also leaves
                // checkingForChanges unchanged.
                boolean enabled = contentCaptureSession.isEnabled();
                ComposeOwnerView hostOwner = contentCaptureSession.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        hostOwner.measureAndLayout(true);
                        // Any node id known from the previous pass but absent from the current
                        // nodes gets a VIEW_DISAPPEAR event stamped with the session's event
                        // timestamp, and each such event signals the event channel with Unit.
                        IntHashSet knownNodes = contentCaptureSession.knownNodeIds;
                        int[] elements = knownNodes.elements;
                        long[] metadata = knownNodes.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // walk every occupied slot of the open-addressing table
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For groups before the last, group - lastGroup is negative,
                                    // so the shift yields 0 and all 8 slots are scanned. On the
                                    // last group it yields 1, giving 7 slots, and the loop stops
                                    // after that group.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int offset = 0; offset < slotCount; offset++) {
                                        // Each metadata long packs one byte per slot, read from
                                        // the low end and shifted away 8 bits at a time; a byte
                                        // below 128 counts as an occupied slot.
                                        if ((0xffL & slots) < 128L) {
                                            int nodeId = elements[(group << 3) + offset];
                                            if (!contentCaptureSession.currentNodes().contains(nodeId)) {
                                                contentCaptureSession.pendingEvents.add(new CaptureEvent(nodeId, contentCaptureSession.eventTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                contentCaptureSession.eventChannel.trySend(Unit.INSTANCE);
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Once disappearances are queued, appear events are sent by walking from
                        // the semantics root and comparing against the previous snapshot.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCaptureSession.sendAppearEvents(hostOwner.getSemanticsOwner().getRootNode(), contentCaptureSession.previousSnapshot);
                        } finally {
                            Trace.endSection();
                        }
                        contentCaptureSession.updateBuffers(contentCaptureSession.currentNodes());
                        contentCaptureSession.updateSnapshot();
                        contentCaptureSession.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case  4: {
                // Finishes the host's action mode if one is present; a null mode makes this a
                // no-op.
                ActionMode actionMode = ((ActionModeHost)this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case  5: {
                // Runs one animation frame. The scheduler is reached through the target's
                // frameTask, and each live spring animation is stepped by the time since its last
                // frame. Finished animations are set to null in place rather than removed, so list
                // indices stay valid during the loop, and the list is compacted afterward.
                FrameAnimationScheduler scheduler = (FrameAnimationScheduler)((FrameAnimationScheduler)this.target).frameTask.target;
                long startTime = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long currentTime = SystemClock.uptimeMillis();
                for (int index = 0; index < animations.size(); index++) {
                    SpringMotion dynamicAnimation = (SpringMotion)animations.get(index);
                    if (dynamicAnimation == null) {
                        continue;
                    }
                    ArrayMapLite delayedStarts = scheduler.delayedStarts;
                    Long delayedStart = (Long)delayedStarts.get(dynamicAnimation);
                    if (delayedStart != null) {
                        // An animation with a delayed start is skipped until the current time
                        // passes its start time; then its entry is dropped, so later frames step
                        // it normally.
                        if (delayedStart >= currentTime) {
                            continue;
                        }
                        delayedStarts.remove(dynamicAnimation);
                    }
                    long lastFrameTime = dynamicAnimation.lastFrameTime;
                    // A lastFrameTime of 0 marks the first frame: this frame only records the time
                    // and applies the current value, with no spring step.
                    if (lastFrameTime == 0L) {
                        dynamicAnimation.lastFrameTime = startTime;
                        dynamicAnimation.setPropertyValue(dynamicAnimation.value);
                        continue;
                    }
                    dynamicAnimation.lastFrameTime = startTime;
                    float scale = FrameAnimationScheduler.getInstance().durationScale;
                    // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5 becomes
                    // a 32 ms step. A scale of 0 uses Integer.MAX_VALUE ms in place of the
                    // division.
                    long period = scale == 0.0F ? 2147483647L : (long)((startTime - lastFrameTime) / scale);
                    boolean endRequested = dynamicAnimation.endRequested;
                    float pendingPosition = dynamicAnimation.pendingPosition;
                    boolean finished;
                    // An end request jumps straight to the final position, adopting any pending
                    // target first, and zeroes the velocity.
                    if (endRequested) {
                        if (pendingPosition != Float.MAX_VALUE) {
                            dynamicAnimation.spring.finalPosition = pendingPosition;
                            dynamicAnimation.pendingPosition = Float.MAX_VALUE;
                        }
                        dynamicAnimation.value = (float)dynamicAnimation.spring.finalPosition;
                        dynamicAnimation.velocity = 0.0F;
                        dynamicAnimation.endRequested = false;
                        finished = true;
                    } else {
                        SpringParams spring = dynamicAnimation.spring;
                        float value = dynamicAnimation.value;
                        float velocity = dynamicAnimation.velocity;
                        float newValue;
                        // With a new target pending, the step is split into halves. The first half
                        // runs toward the old final position, then the target switches and the
                        // second half starts from the half-step state; a 32 ms period becomes two
                        // 16 ms updates.
                        if (pendingPosition != Float.MAX_VALUE) {
                            long halfPeriod = period / 2L;
                            SpringSnapshot halfState = spring.updateValues(value, velocity, halfPeriod);
                            SpringParams updatedSpring = dynamicAnimation.spring;
                            updatedSpring.finalPosition = dynamicAnimation.pendingPosition;
                            dynamicAnimation.pendingPosition = Float.MAX_VALUE;
                            SpringSnapshot state = updatedSpring.updateValues(halfState.value, halfState.velocity, halfPeriod);
                            newValue = state.value;
                            dynamicAnimation.value = newValue;
                            dynamicAnimation.velocity = state.velocity;
                        } else {
                            SpringSnapshot state = spring.updateValues(value, velocity, period);
                            newValue = state.value;
                            dynamicAnimation.value = newValue;
                            dynamicAnimation.velocity = state.velocity;
                        }
                        dynamicAnimation.value = Math.max(newValue, -Float.MAX_VALUE);
                        dynamicAnimation.value = Math.min(dynamicAnimation.value, Float.MAX_VALUE);
                        float clamped = dynamicAnimation.value;
                        float currentVelocity = dynamicAnimation.velocity;
                        SpringParams checkSpring = dynamicAnimation.spring;
                        // The animation ends once both its speed and its distance from the final
                        // position are under the spring's thresholds, and it then snaps exactly
                        // onto the final position.
                        if (Math.abs(currentVelocity) < checkSpring.velocityThreshold && Math.abs(clamped - (float)checkSpring.finalPosition) < checkSpring.valueThreshold) {
                            dynamicAnimation.value = (float)dynamicAnimation.spring.finalPosition;
                            dynamicAnimation.velocity = 0.0F;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    // The value is kept within plus or minus Float.MAX_VALUE before it is written
                    // to the property.
                    dynamicAnimation.value = Math.min(dynamicAnimation.value, Float.MAX_VALUE);
                    dynamicAnimation.value = Math.max(dynamicAnimation.value, -Float.MAX_VALUE);
                    dynamicAnimation.setPropertyValue(dynamicAnimation.value);
                    // Finishing marks the animation stopped and removes any delayed-start entry.
                    // It sets the animation's slot in the scheduler list to null, sets listDirty,
                    // and resets lastFrameTime to 0, so a restart goes through the first-frame
                    // path.
                    if (finished) {
                        ArrayList endListeners = dynamicAnimation.endListeners;
                        dynamicAnimation.running = false;
                        FrameAnimationScheduler instance = FrameAnimationScheduler.getInstance();
                        instance.delayedStarts.remove(dynamicAnimation);
                        ArrayList instanceAnimations = instance.animations;
                        int indexOf = instanceAnimations.indexOf(dynamicAnimation);
                        if (indexOf >= 0) {
                            instanceAnimations.set(indexOf, null);
                            instance.listDirty = true;
                        }
                        dynamicAnimation.lastFrameTime = 0L;
                        for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                            if (endListeners.get(listenerIndex) != null) {
                                Unreachable.fail();
                                return;
                            }
                        }
                        // Null end-listener entries are removed from the back, so each removal
                        // leaves the indices still to be checked unchanged.
                        for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                            if (endListeners.get(listenerIndex) == null) {
                                endListeners.remove(listenerIndex);
                            }
                        }
                    }
                }
                // Compacts the null slots from the back. On level 33 and up, the scale listener is
                // unregistered once no animations remain.
                if (scheduler.listDirty) {
                    for (int slot = animations.size() - 1; slot >= 0; slot--) {
                        if (animations.get(slot) == null) {
                            animations.remove(slot);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        scheduler.scaleListener.unregister();
                    }
                    scheduler.listDirty = false;
                }
                // Another frame callback is posted only while animations remain, so the frame loop
                // stops once the list is empty.
                if (animations.size() > 0) {
                    ChoreographerHolder holder = scheduler.choreographerHolder;
                    TaskRunnable frameRunnable = scheduler.frameRunnable;
                    ((Choreographer)holder.choreographer).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                }
                return;
            }
            case  6: {
                // Clears the focusing flag before asking the camera holder to focus again.
                CameraHolder owner = ((AutoFocusListener)this.target).owner;
                owner.focusing = false;
                owner.focus();
                return;
            }
            case  7: {
                // The target here is a String; the check runs with true, and then the checker
                // thread is cleared.
                ObjectBoxNames.isFileOpenSync((String)this.target, true);
                ObjectBoxNames.clearCheckerThread();
                return;
            }
            case  8: {
                BarcodeView barcodeView = (BarcodeView)((ScanHolder)this.target).view;
                barcodeView.pause();
                return;
            }
            case  9: {
                DeferredRunner runner = (DeferredRunner)this.target;
                // Runs the pending runnable once and then clears it. A null pending makes this a
                // no-op, and if run() throws, pending stays set.
                Runnable pending = runner.pending;
                if (pending != null) {
                    pending.run();
                    runner.pending = null;
                }
                return;
            }
            case  10: {
                ScheduledJob.execute((ScheduledJob)this.target);
                return;
            }
            case  11: {
                // Handles stream info for a connection. It is ignored if a player already exists.
                // Otherwise it sorts the announced streams, picks a mode the configured selection
                // allows, creates the player and, when detectProtocol returns 2, requests the
                // first streams. A missing config or stream set leaves it doing nothing.
                Connection2 connection = (Connection2)this.target;
                Connection3 session = connection.stateProvider;
                int connectionId = connection.connectionId;
                if (session.player != null) {
                    Log.w("SldpPlayer", "Ignore stream info");
                } else {
                    MediaSourceConfig config = (MediaSourceConfig)session.sourceConfigs.get(connectionId);
                    Set videoStreams = (NavigableSet)session.videoStreams.get(connectionId);
                    Set audioStreams = (NavigableSet)session.audioStreams.get(connectionId);
                    if (config != null && videoStreams != null && audioStreams != null) {
                        EventListener registered = ConnectionManager2.INSTANCE.connections.get(connectionId);
                        Collection streams;
                        if (registered != null) {
                            streams = registered.getStreams();
                        } else {
                            streams = null;
                        }
                        // A missing listener or a null stream collection counts as an empty list.
                        // Video streams go to the video set and streams of kind 1 to the audio
                        // set; any other kind is only logged.
                        Iterator iterator = (streams == null ? new ArrayList<>() : streams).iterator();
                        while (iterator.hasNext()) {
                            Object[] args = new Object[4];
                            StreamInfo info = (StreamInfo)iterator.next();
                            args[0] = info.id;
                            args[1] = info.codec;
                            args[2] = info.details;
                            args[3] = info.bitrate;
                            Log.d("SldpPlayer", String.format("%d %s %s %s", args));
                            if (info.isVideo()) {
                                videoStreams.add(info);
                                continue;
                            }
                            if (info.kind == 1) {
                                audioStreams.add(info);
                            }
                        }
                        // 1: video and audio, 2: video only, 3: audio only
                        int streamMode;
                        if (videoStreams.size() > 0 && audioStreams.size() > 0) {
                            streamMode = 1;
                        } else if (videoStreams.size() > 0) {
                            streamMode = 2;
                        } else {
                            // With neither video nor audio streams, the connection is reported
                            // DISCONNECTED with UNKNOWN_FAIL, and no player is created.
                            if (audioStreams.size() <= 0) {
                                ConnectionState3 state = ConnectionState3.DISCONNECTED;
                                ConnectionStatus status = ConnectionStatus.UNKNOWN_FAIL;
                                ConnectionManager2.INSTANCE.notifyStateChanged(connectionId, state, status, new JSONObject());
                                return;
                            }
                            streamMode = 3;
                        }
                        // Selection ordinal 0 takes the detected mode, so input with both kinds
                        // gives selection 1. Ordinal 1 needs video and sets selection 2, failing
                        // on audio-only input. Ordinal 2 needs audio and sets selection 3, failing
                        // on video-only input. Any other ordinal goes to Failures.unexpected.
                        int selectionIndex = StreamModes.ordinalOf(config.selection);
                        if (selectionIndex != 0) {
                            if (selectionIndex != 1) {
                                if (selectionIndex != 2) {
                                    Failures.unexpected();
                                    return;
                                }
                                if (streamMode == 2) {
                                    ConnectionState3 state = ConnectionState3.DISCONNECTED;
                                    ConnectionStatus status = ConnectionStatus.UNKNOWN_FAIL;
                                    ConnectionManager2.INSTANCE.notifyStateChanged(connectionId, state, status, new JSONObject());
                                    return;
                                }
                                config.selection = 3;
                            } else {
                                if (streamMode == 3) {
                                    ConnectionState3 state = ConnectionState3.DISCONNECTED;
                                    ConnectionStatus status = ConnectionStatus.UNKNOWN_FAIL;
                                    ConnectionManager2.INSTANCE.notifyStateChanged(connectionId, state, status, new JSONObject());
                                    return;
                                }
                                config.selection = 2;
                            }
                        } else {
                            config.selection = streamMode;
                        }
                        session.player = session.createPlayer(connectionId, config);
                        if (Connection3.detectProtocol(config.uri) == 2) {
                            NavigableSet videoSet = (NavigableSet)session.videoStreams.get(connectionId);
                            NavigableSet audioSet = (NavigableSet)session.audioStreams.get(connectionId);
                            if (videoSet != null && audioSet != null) {
                                Vector requests = new Vector<>();
                                // The first video stream is requested unless the selection is 3;
                                // the first audio stream is added when the selection is 1.
                                if (config.selection != 3) {
                                    Iterator videoIterator = videoSet.iterator();
                                    if (videoIterator.hasNext()) {
                                        requests.add(new ConnectionEvent(((StreamInfo)videoIterator.next()).id, 0, 0));
                                    }
                                }
                                if (config.selection == 1) {
                                    Iterator audioIterator = audioSet.iterator();
                                    if (audioIterator.hasNext()) {
                                        requests.add(new ConnectionEvent(((StreamInfo)audioIterator.next()).id, 0, 0));
                                    }
                                }
                                // For selection 3 with a positive bandwidth limit, floor picks the
                                // greatest audio stream, in the set's ordering, that is not above
                                // a probe carrying that limit. With no match, or with no limit,
                                // the first audio stream is used.
                                if (config.selection == 3) {
                                    StreamInfo chosen;
                                    if (config.bandwidthLimit > '\0') {
                                        StreamInfo probe = new StreamInfo(1, 0);
                                        probe.size = new Size(0, 0);
                                        probe.bandwidthLimit = config.bandwidthLimit;
                                        chosen = (StreamInfo)audioSet.floor(probe);
                                    } else {
                                        chosen = null;
                                    }
                                    if (chosen != null) {
                                        requests.add(new ConnectionEvent(chosen.id, 0, 0));
                                    } else {
                                        Iterator audioIterator = audioSet.iterator();
                                        if (audioIterator.hasNext()) {
                                            requests.add(new ConnectionEvent(((StreamInfo)audioIterator.next()).id, 0, 0));
                                        }
                                    }
                                }
                                ConnectionManager2 registry = ConnectionManager2.INSTANCE;
                                // Requests are delivered only to a listener that is still
                                // registered when checked under the registry lock.
                                synchronized (registry) {
                                    if (registry.connections.containsKey(connectionId)) {
                                        EventListener active = registry.connections.get(connectionId);
                                        if (active != null) {
                                            active.onEvents(requests);
                                        }
                                    }
                                }
                            }
                            // Whether or not any requests were sent, a SessionTask for this
                            // connection is posted to run 5000 ms later.
                            session.handler.postDelayed(new SessionTask(session, connectionId, (byte) 2), 5000L);
                        }
                    }
                }
                return;
            }
            case  12: {
                loadEmojiFont();
                return;
            }
            case  13: {
                MaterialButton button = (MaterialButton)this.target;
                int[] states = button.getDrawableState();
                // Re-evaluates the button's drawable state against its current state flags.
                button.refreshDrawableState();
                return;
            }
            case  14: {
                // Releases video and then audio, then the surface, then the MediaSync after
                // setting its speed to 0 and detaching its surface, then the AudioTrack. mediaSync
                // and audioTrack are set to null after release, so a second run skips them.
                AudioPlayerV23 player = (AudioPlayerV23)this.target;
                player.releaseVideo();
                player.releaseAudio();
                Surface surface = player.surface;
                if (surface != null) {
                    surface.release();
                }
                MediaSync mediaSync = player.mediaSync;
                if (mediaSync != null) {
                    PlaybackParams params5 = new PlaybackParams();
                    PlaybackParams params9 = params5.setSpeed(0.0f);
                    mediaSync.setPlaybackParams(params9);
                    mediaSync = player.mediaSync;
                    mediaSync.setSurface(null);
                    mediaSync = player.mediaSync;
                    mediaSync.release();
                    player.mediaSync = null;
                }
                AudioTrack track = player.audioTrack;
                if (track != null) {
                    track.release();
                    player.audioTrack = null;
                }
                player.videoSink = null;
                player.audioSink = null;
                Log.d("PlayerV23", "release completed");
                return;
            }
            case  15: {
                AppLifecycleOwner lifecycleOwner = (AppLifecycleOwner)this.target;
                LifecycleRegistryState lifecycleRegistry = lifecycleOwner.registry;
                // A resumeCount of 0 dispatches ON_PAUSE and sets pendingResume. ON_STOP follows
                // only when startCount is also 0 and pendingResume is set.
                if (lifecycleOwner.resumeCount == 0) {
                    lifecycleOwner.pendingResume = true;
                    lifecycleRegistry.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startCount == 0 && lifecycleOwner.pendingResume) {
                    lifecycleRegistry.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.pendingPause = true;
                }
                return;
            }
            case  16: {
                QueuedCallback listener = (QueuedCallback)this.target;
                QueuedCallback.dispatch(listener);
                return;
            }
            case  17: {
                ApiClient callbackWrapper = (ApiClient)this.target;
                // Continues settling the side sheet only when its state is 2; any other state
                // returns at once.
                SideSheetBehavior state = (SideSheetBehavior)callbackWrapper.state;
                byte b2 = (byte) state.getState();
                if (b2 != 2 || b2 == 0) {
                    return;
                }
                MaterialNames.continueSettling(state);
                return;
            }
            case  18: {
                Connection3 manager = (Connection3)this.target;
                manager.playState = 1;
                return;
            }
            case  19: {
                SnapshotWriter writer = (SnapshotWriter)this.target;
                // The recorded file is scanned only when both the uri and the callback are set.
                BaseStreamerService baseStreamerService = writer.request;
                Uri uri = writer.uri;
                MuxerSink callback = writer.callback;
                if (uri != null && callback != null) {
                    baseStreamerService.scanRecordedFile(uri, callback);
                    return;
                }
                return;
            }
            case  20: {
                View focusView = (View)this.target;
                // Requests the soft keyboard for the view with no flags, using the input method
                // service from the view's context.
                InputMethodManager imm = (InputMethodManager)focusView.getContext().getSystemService("input_method");
                imm.showSoftInput(focusView, 0);
                return;
            }
            case  21: {
                // Flushes the queued text-input commands. If this view is not focused and the
                // focused view in its window is a text editor, the queue is cleared without
                // running any command.
                TextInputController compositionTracer = (TextInputController)this.target;
                ImeBridge bridge = compositionTracer.bridge;
                compositionTracer.pendingFlush = null;
                ObjectArray commandQueue = compositionTracer.commandQueue;
                View configTextInput = compositionTracer.view;
                boolean isViewFocused = configTextInput.isFocused();
                if (!isViewFocused) {
                    View focusedView = configTextInput.getRootView().findFocus();
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commandQueue.clear();
                        return;
                    }
                }
                Object[] elements = commandQueue.content;
                int size = commandQueue.size;
                Boolean startInput = null;
                Boolean showKeyboard = null;
                // Folds the queue into two three-state results. Ordinal 0 sets start and show to
                // true, ordinal 1 sets both to false, and ordinals 2 and 3 set show only while
                // start is not false. For example, ordinal 1 then ShowKeyboard leaves show false,
                // while ordinal 0 then ShowKeyboard leaves both true.
                for (int i = 0; i < size; i++) {
                    InputCommand command = (InputCommand)elements[i];
                    int ordinal = command.ordinal();
                    if (ordinal == 0) {
                        startInput = Boolean.TRUE;
                        showKeyboard = startInput;
                    } else if (ordinal == 1) {
                        startInput = Boolean.FALSE;
                        showKeyboard = startInput;
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (!EqualityUtils.areEqual(startInput, Boolean.FALSE)) {
                            showKeyboard = command == InputCommand.ShowKeyboard;
                        }
                    } else {
                        WhenBranches.unmatched();
                        return;
                    }
                }
                commandQueue.clear();
                // Input restarts before the keyboard is shown when starting, and after it is
                // hidden when stopping; a null result skips that action.
                if (EqualityUtils.areEqual(startInput, Boolean.TRUE)) {
                    InputMethodManager imm2 = (InputMethodManager)((Lazy)bridge.imeManager).getValue();
                    imm2.restartInput((View)bridge.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((ApiClient)((ApiClient)bridge.keyboardController).state).focusView();
                    } else {
                        ((ApiClient)((ApiClient)bridge.keyboardController).state).hideKeyboard();
                    }
                }
                if (EqualityUtils.areEqual(startInput, Boolean.FALSE)) {
                    InputMethodManager imm3 = (InputMethodManager)((Lazy)bridge.imeManager).getValue();
                    imm3.restartInput((View)bridge.view);
                }
                return;
            }
            case  22: {
                // Stops the stream's handler thread: quitSafely lets messages already due finish,
                // join waits for the thread to end, and an interrupt during the wait is restored
                // on this thread. The fields are set to null either way, so a second run finds no
                // thread and does nothing.
                VideoStreamBase stream = (VideoStreamBase)this.target;
                HandlerThread handlerThread = stream.handlerThread;
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                    try {
                        stream.handlerThread.join();
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    } finally {
                        stream.handlerThread = null;
                        stream.handler = null;
                    }
                }
                return;
            }
            case  23: {
                Camera2VideoSource converter = ((VideoFrameCallback)this.target).source;
                try {
                    // Any exception from presenting a frame is logged and moves the source to
                    // FAILED instead of propagating out of run().
                    converter.presentFrame();
                    return;
                } catch (Exception stackTraceString) {
                    Log.e("VideoListener", Log.getStackTraceString(stackTraceString));
                    converter.setState(EncoderState.FAILED);
                }
                return;
            }
            default: {
                // Every type code not handled above closes target as a CameraDevice.
                CameraDevice clientBase = (CameraDevice)this.target;
                clientBase.close();
                return;
            }
        }
    }
}
