/*
 * Packs nine small suspend actions against a streamer service or a state holder into one coroutine
 * class, with opType selecting the action and receiver and argument holding its inputs. create
 * copies receiver, argument and opType into a fresh instance bound to a new completion. invoke
 * runs that copy's invokeSuspend at once, so a call performs the whole action synchronously and
 * returns Unit. No branch suspends: each checks its resume value, then updates service state,
 * camera settings, zoom or encoder layers, or stops streaming.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;

import com.dorsara.streamer.StreamerService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StreamerCoroutine extends ContinuationImpl2 implements ValueCallback {
    /**
     * Selects the branch in create, invoke and invokeSuspend; create passes it on unchanged, so
     * copies run the same branch.
     */
    public final byte opType;

    /**
     * receiver is the object acted on: a StateHolder2 for opType 0, a BaseStreamerService for 1
     * and 2, and a StreamerService for the rest; argument is the action's input.
     */
    public final Object receiver;
    public final Object argument;

    public StreamerCoroutine(Object receiver, Object argument, Continuation completion, byte opType) {
        super(1, completion);
        this.opType = opType;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Continuation completion) {
        byte opType = this.opType;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Each case casts back to the types the matching opType was built with, so a receiver or
        // argument of the wrong type fails here with ClassCastException rather than later in
        // invokeSuspend.
        switch (opType) {
            case 0:
                return new StreamerCoroutine((StateHolder2) receiver, argument, completion, (byte) 0);
            case 1:
                return new StreamerCoroutine((BaseStreamerService) receiver, (Date) argument, completion, (byte) 1);
            case 2:
                return new StreamerCoroutine((BaseStreamerService) receiver, (String) argument, completion, (byte) 2);
            case 3:
                return new StreamerCoroutine((StreamerService) receiver, (TotalCaptureResult) argument, completion, (byte) 3);
            case 4:
                return new StreamerCoroutine((StreamerService) receiver, (ArrayList) argument, completion, (byte) 4);
            case 5:
                return new StreamerCoroutine((StreamerService) receiver, (ScaleEvent) argument, completion, (byte) 5);
            case 6:
                return new StreamerCoroutine((StreamerService) receiver, (List) argument, completion, (byte) 6);
            case 7:
                return new StreamerCoroutine((StreamerService) receiver, (LoadedBitmap) argument, completion, (byte) 7);
            default:
                return new StreamerCoroutine((StreamerService) receiver, (String) argument, completion, (byte) 8);
        }
    }


    @Override
    public final Object invoke(Object obj) {
        Object result = Unit.INSTANCE;
        // All nine cases do the same thing: build a fresh copy with the given continuation and run
        // it; the value invokeSuspend returns is discarded and Unit is returned instead.
        switch (this.opType) {
            case 0:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 1:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 2:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 3:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 4:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 5:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 6:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            case 7:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
            default:
                ((StreamerCoroutine) create((Continuation) obj)).invokeSuspend(result);
                break;
        }
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VideoStreamBase gpuFrame;
        Object stateValue;
        byte opType = this.opType;
        Object streamer = null;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (opType) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                StateHolder2 stateHolder = (StateHolder2) receiver;
                // The holder is reset before clamping, then the clamped value is written to both
                // the flow's current value and valueState so the two stay in step.
                stateHolder.reset();
                Object clamp = stateHolder.clamp(argument);
                stateHolder.flow.current.setValue(clamp);

                stateHolder.valueState.setValue(clamp);
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                StreamerBase activity = ((BaseStreamerService) receiver).streamer;
                // With no active streamer the date is dropped.
                if (activity != null) {
                    activity.syncClock((Date) argument);
                }
                break;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                BaseStreamerService service = (BaseStreamerService) receiver;

                service.updateStatus((String) argument);
                break;
            case 3:
                CoroutineUtils.throwOnFailure(obj);
                StreamerService service2 = (StreamerService) receiver;
                StreamerBase streamer2 = service2.streamer;
                // streamer stays null unless the service's streamer is a VideoStreamer, so all
                // capture-result handling is skipped for other streamer types.
                if (streamer2 instanceof VideoStreamer) {
                    streamer = streamer2;
                }
                VideoStreamer activity2 = (VideoStreamer) streamer;
                if (activity2 != null) {
                    TotalCaptureResult result = (TotalCaptureResult) argument;

                    String cameraKey = CameraHelper.cameraKey(activity2.getStreamUrl(), activity2.getStreamName());
                    // Per-camera flags are looked up in the current UI settings under a key built
                    // from the stream URL and name; with no entry or no flag set, nothing changes
                    // and camera settings are not reapplied.
                    StatusFlags flags = (StatusFlags) ((StreamerUiState) service2.getUiStateFlow().getValue()).settings.get(cameraKey);
                    if (flags != null && flags.hasAnyFlag()) {
                        ColorCorrectionSettings correctionSettings = service2.getCameraSettings();
                        Integer lastAf = result.get(CaptureResult.CONTROL_AF_STATE);
                        Float lastLens = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                        // Focus: when its flag is set and both the AF state and focus distance are
                        // present, the lens distance is copied into the settings with modeIndex 0;
                        // otherwise the flag is cleared. The AF state's value itself is not
                        // checked.
                        if (!flags.audioFocusLost || lastAf == null || lastLens == null) {
                            flags.audioFocusLost = false;
                        } else {
                            correctionSettings.modeIndex = 0;
                            correctionSettings.scale = lastLens;
                        }
                        Integer lastAe = result.get(CaptureResult.CONTROL_AE_STATE);
                        Long lastExposure = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
                        Integer lastIso = result.get(CaptureResult.SENSOR_SENSITIVITY);
                        // Exposure is copied only when its flag is set, the AE state is 2 or 3
                        // (converged or locked in CaptureResult) and exposure time and ISO are
                        // present; e.g. AE state 1 clears the flag and leaves the settings alone.
                        if (!flags.audioEffectLost || lastAe == null || !(lastAe.intValue() == 2 || lastAe.intValue() == 3) || lastExposure == null || lastIso == null) {
                            flags.audioEffectLost = false;
                        } else {
                            correctionSettings.autoMode = false;
                            correctionSettings.timestamp = lastExposure;
                            correctionSettings.sequence = lastIso;
                        }
                        Integer lastCc = result.get(CaptureResult.CONTROL_AWB_STATE);
                        RggbChannelVector lastGains = result.get(CaptureResult.COLOR_CORRECTION_GAINS);
                        ColorSpaceTransform lastTransform = result.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
                        // White balance follows the same rule using the AWB state; the gains are
                        // copied into a new RggbChannelVector rather than holding the result's
                        // instance.
                        if (!flags.waitingBlockLost || lastCc == null || !(lastCc.intValue() == 2 || lastCc.intValue() == 3) || lastGains == null || lastTransform == null) {
                            flags.waitingBlockLost = false;
                        } else {
                            correctionSettings.lockMode = 0;
                            correctionSettings.gains = new RggbChannelVector(lastGains.getRed(), lastGains.getGreenEven(), lastGains.getGreenOdd(), lastGains.getBlue());
                            correctionSettings.transform = lastTransform;
                        }
                        MutableStateFlow stateFlow = service2.getMutableUiState();
                        // Retries compareAndSet until no other writer changed the state between
                        // read and write, so the new flag description lands on top of the latest
                        // UI state.
                        do {
                            stateValue = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(stateValue, StreamerUiState.copy((StreamerUiState) stateValue, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, false, 0, flags.describeFlags(), null, null, null, null, null, null, null, null, 0.0f, false, false, false, false, false, false, false, false, null, 0, false, false, false, false, 0, null, -262145, 4095)));
                        // Runs after the flags and settings are updated, so the camera receives
                        // the values captured above.
                        service2.applyCameraSettings();
                    }
                }
                break;
            case 4:
                CoroutineUtils.throwOnFailure(obj);
                BaseStreamerService service3 = (StreamerService) receiver;
                // The tracker list is published to the UI state only while a streamer exists;
                // otherwise it is discarded.
                if (service3.streamer != null) {
                    MutableStateFlow stateFlow2 = service3.getUiStateFlow();
                    ArrayList list = (ArrayList) argument;
                    Object value;
                    Object newValue;
                    do {
                        value = stateFlow2.getValue();

                        newValue = StreamerUiState.copy((StreamerUiState) value, false, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, false, 0, null, null, null, null, null, null, null, null, null, 0.0f, false, false, false, false, false, false, false, false, null, 0, false, false, false, false, 0, list, -1, 2047);

                    } while (!stateFlow2.compareAndSet(value, newValue));
                    break;
                }
                break;
            case 5:
                CoroutineUtils.throwOnFailure(obj);
                StreamerService service4 = (StreamerService) receiver;
                ScaleEvent event = (ScaleEvent) argument;
                float currentScale = ((ScaleState) unnamed.streamerservice.ServiceStateFlowsKt.getScaleState(service4).getValue()).scale;
                // Zoom moves a fixed 0.2 step in the event's direction: with a current scale of
                // 1.0, an event scale of 1.5 gives 1.2, and an equal or smaller one gives 0.8.
                float scale = event.scale > currentScale ? currentScale + 0.2f : currentScale - 0.2f;
                service4.setZoomRatio(scale);
                break;
            case 6:
                CoroutineUtils.throwOnFailure(obj);
                StreamerBase base = ((StreamerService) receiver).streamer;
                if (base instanceof VideoStreamer) {
                    streamer = base;
                }
                VideoStreamer activity3 = (VideoStreamer) streamer;
                if (activity3 != null) {
                    List trackers = (List) argument;
                    VideoStreamBase videoStreamBase = activity3.videoEncoder;
                    // Without an encoder the tracker list is dropped.
                    if (videoStreamBase != null) {
                        videoStreamBase.updateTrackers(trackers);
                    }
                }
                break;
            case 7:
                CoroutineUtils.throwOnFailure(obj);
                StreamerBase activity4 = ((StreamerService) receiver).streamer;
                VideoStreamer tracker;
                if (activity4 instanceof VideoStreamer) {
                    tracker = (VideoStreamer) activity4;
                } else {
                    tracker = null;
                }
                if (tracker != null) {
                    LoadedBitmap loadedBitmap = (LoadedBitmap) argument;
                    gpuFrame = tracker.videoEncoder;
                    if (gpuFrame != null) {
                        ArrayList imageLayers = gpuFrame.listenerList;
                        if (imageLayers != null) {
                            int size = imageLayers.size();
                            int index = 0;
                            // The loop does not stop at the first match, so every layer whose
                            // layerId matches receives the bitmap.
                            while (index < size) {
                                SurfaceTracker layer = (SurfaceTracker) imageLayers.get(index);
                                index++;
                                if (layer.layerId.equals(loadedBitmap.layerId)) {
                                    // drop the cached image of the layer before setting the new one
                                    String cacheKey = layer.key;
                                    // Removing the entry from trackerByKey and clearing layer.key
                                    // together keeps the map and the layer in step before the new
                                    // bitmap is set.
                                    if (cacheKey != null) {
                                        gpuFrame.trackerByKey.remove(cacheKey);
                                        layer.key = null;
                                    }
                                    layer.setBitmap(loadedBitmap.bitmap, null);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                CoroutineUtils.throwOnFailure(obj);
                StreamerService service5 = (StreamerService) receiver;
                String reason = (String) argument;
                // Any other opType stops streaming, with the argument as the reason.
                service5.stopStreaming(reason, null);
                break;
        }
        return unit;
    }
}
