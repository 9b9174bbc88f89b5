/*
 * A single Runnable carries three objects and a byte kind that picks one of five tasks. The tasks
 * are: starting a floating action mode on a view holder, restarting an audio meter's per-channel
 * animators, wiring EmojiCompat font loading to an executor, submitting a connection task for a
 * URI, or opening a camera under the stream's lock. Each branch casts first, second and third to
 * the types it needs. The constructor arguments must match the kind, or run throws
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Log;

import com.dorsara.streamer.ui.AudioLevelMeter;

import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 3 pick their own branches; any other value opens a camera.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ViewHolder holder = (ViewHolder) first;
                ContextMenuPopulator callback = (ContextMenuPopulator) second;
                ChannelCloser closer = (ChannelCloser) third;
                ActionCallbackWrapper wrapper = new ActionCallbackWrapper(callback);
                // Type 1 is ActionMode.TYPE_FLOATING. A null result means no mode was started, and
                // closer.close() runs in its place.
                holder.actionMode = holder.view.startActionMode(wrapper, 1);
                if (holder.actionMode == null) {
                    closer.close();
                }
                return;
            case 1:
                AudioLevelMeter meter = (AudioLevelMeter) first;
                float[] previousLevel = (float[]) second;
                float[] newLevel = (float[]) third;
                int zero = AudioLevelMeter.ZERO;
                if (meter.animating) {
                    ValueAnimator[] animators = meter.animators;
                    if (animators != null) {
                        // Animators restart only when there is exactly one per channel. Otherwise
                        // the update is dropped, as it also is when the meter is not animating or
                        // has no animators.
                        if (animators.length == meter.channelCount) {
                            for (int i2 = 0; i2 < meter.channelCount; i2++) {
                                // Cancel comes before setFloatValues, so each animator starts a
                                // new run from the previous level to the new one, for example 0.2
                                // to 0.7. Both arrays need at least channelCount entries.
                                meter.animators[i2].cancel();
                                meter.animators[i2].setFloatValues(previousLevel[i2], newLevel[i2]);
                                meter.animators[i2].start();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                EmojiInitHolder holder2 = (EmojiInitHolder) first;
                StreamerUtils2 completer = (StreamerUtils2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    FontProviderHolder fontProvider = Painter.findFontProvider(holder2.context);
                    if (fontProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The loader must be a FontProviderState. Its executor is set under state.lock
                    // before registerCallback is called.
                    FontProviderState state = (FontProviderState) fontProvider.loader;
                    synchronized (state.lock) {
                        state.executor = executor;
                    }
                    fontProvider.loader.registerCallback(new ShutdownOnCompleteCollector(completer, executor));
                } catch (Throwable th) {
                    completer.onError(th);
                    executor.shutdown();
                    return;
                }
                return;
            case 3:
                EncoderConfig state2 = (EncoderConfig) this.first;
                RecorderState2 requests = (RecorderState2) this.second;
                Uri value = (Uri) this.third;
                ConnectionManager manager = state2.connectionManager;
                MuxerSink muxerSink2 = state2.muxerSink;
                manager.getClass();
                // A null URI submits nothing.
                if (value != null) {
                    manager.submit(new ConnectionTask(manager, requests, value, muxerSink2, null));
                    return;
                }
                return;
            default:
                ConcurrentVideoSource stream = (ConcurrentVideoSource) this.first;
                CameraManager manager2 = (CameraManager) this.second;
                CameraStateListener callback1 = (CameraStateListener) this.third;
                // openCamera runs while holding stream.lock. Access, argument and permission
                // errors are logged, not rethrown.
                synchronized (stream.lock) {
                    try {
                        manager2.openCamera(callback1.cameraId, callback1, stream.handler);
                    } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
                        Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                    }
                }
                return;
        }
    }
}
