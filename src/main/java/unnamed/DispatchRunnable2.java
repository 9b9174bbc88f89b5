/*
 * Runs one of several deferred actions on a pair of captured objects, with a byte code chosen at
 * construction deciding which action runs and how the two objects are cast. Instances are built
 * with a target, an argument and a code, then handed to whatever executor, handler or view queue
 * will call run. The actions cover several areas: forwarding encoder states to a connection
 * manager, updating the streaming service's audio routing, finishing a barcode scan with a result
 * intent, appending to a capped log view, opening a Camera2 device under a lock, and registering a
 * signal listener. Each object is read only when run executes, not when the instance is built.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioRecordingConfiguration;
import android.media.AudioRouting;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.dorsara.streamer.StreamerService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Deferred action; the type selects which operation runs on the two captured objects.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 through 13 falls to the default
     * signal-listener branch.
     */
    public final byte type;
    /**
     * Receiver of the action; its runtime type must match the cast for the chosen code, or run
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand passed to the target's action; its expected type also depends on the code.
     */
    public final Object argument;

    /**
     * Takes the code last, after target and argument, unlike the field order.
     */
    public DispatchRunnable2(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ResultDispatcher.dispatch((Session) this.target, (LongSparseArray) this.argument);
                return;
            case 1:
                // Code 1 wraps a task so the guard is released after it runs.
                TaskGuard taskGuard = (TaskGuard) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    taskGuard.release();
                }
            case 2:
                AudioCaptureThread audioCaptureThread = (AudioCaptureThread) this.target;
                EncoderState encoderState = (EncoderState) this.argument;
                ConnectionManager connectionManager = audioCaptureThread.mService;
                // A null manager means the stream was already detached, so the state is dropped
                // silently.
                if (connectionManager != null) {
                    connectionManager.submit(new ModeBranchRunner(connectionManager, encoderState, null, (byte) 0));
                    // Clearing mService after forwarding STOPPED means later states from this
                    // thread reach no manager; STOPPED itself is still submitted first.
                    if (encoderState == EncoderState.STOPPED) {
                        audioCaptureThread.mService = null;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                AudioCaptureThread audioRecorderListener = (AudioRecorderListener) this.target;
                AudioRouting audioRouting = (AudioRouting) this.argument;
                ApiClient apiClient = audioRecorderListener.owner;
                if (apiClient != null) {
                    // getClass on a null routing throws NullPointerException before the service is
                    // touched.
                    audioRouting.getClass();
                    BaseStreamerService streamerService = (BaseStreamerService) apiClient.state;
                    streamerService.routedDevice = audioRouting.getRoutedDevice();
                    streamerService.refreshNotification();
                    return;
                }
                return;
            case 4:
                RecorderHolder recorderHolder = (RecorderHolder) this.target;
                AudioRecordingConfiguration audioRecordingConfiguration = (AudioRecordingConfiguration) this.argument;
                ApiClient apiClient2 = recorderHolder.capture.owner;
                if (apiClient2 != null) {
                    BaseStreamerService streamerService2 = (BaseStreamerService) apiClient2.state;
                    // A new recording configuration also clears any previously routed device
                    // before the notification is rebuilt from both fields.
                    streamerService2.recordingConfiguration = audioRecordingConfiguration;
                    streamerService2.routedDevice = null;
                    streamerService2.refreshNotification();
                    return;
                }
                return;
            case 5:
                ScanHolder scanHolder = (ScanHolder) this.target;
                ScanResult scanResult = (ScanResult) this.argument;
                DecodeResult decodeResult = scanResult.decodeResult;
                CameraActivity cameraActivity = (CameraActivity) scanHolder.owner;
                CaptureActivity captureActivity = cameraActivity.activity;
                String imagePath = null;
                // The frame is turned into an image file only when the activity asks for it;
                // otherwise no image path extra is added.
                if (cameraActivity.saveImage) {
                    RawFrame rawFrame = scanResult.rawFrame;
                    BitReader reader = rawFrame.reader;
                    int rotation = rawFrame.rotation;
                    // Width and height come from reader.byteOffset and reader.bitOffset, which
                    // serve as the frame size for both the crop rectangle and the YuvImage.
                    Rect rect = new Rect(0, 0, reader.byteOffset, reader.bitOffset);
                    YuvImage yuvImage = new YuvImage(reader.data, rawFrame.format, reader.byteOffset, reader.bitOffset, null);
                    ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                    // The full frame is first compressed to JPEG at quality 90 so BitmapFactory
                    // can decode it.
                    yuvImage.compressToJpeg(rect, 90, jpegStream);
                    byte[] jpegBytes = jpegStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension on decode, so a 1280x720 frame
                    // becomes a 640x360 bitmap.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    // Rotation 0 keeps the decoded bitmap; otherwise a rotated copy is made, so 90
                    // turns 640x360 into 360x640.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                false);
                    }
                    try {
                        // The temp file goes in the activity's cache directory and gets a unique
                        // name from createTempFile.
                        File file = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                        fileStream.close();
                        imagePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("c50", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", decodeResult.text);
                intent.putExtra("SCAN_RESULT_FORMAT", decodeResult.format.toString());
                byte[] rawBytes = decodeResult.rawBytes;
                // An empty byte array is treated like a missing one and not attached.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map map = decodeResult.metadata;
                // Each metadata entry is optional and is only added when present in the map.
                if (map != null) {
                    ResultMetadataType resultMetadataType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (map.containsKey(resultMetadataType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(resultMetadataType).toString());
                    }
                    Number number = (Number) map.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    // Segments are numbered from zero in iteration order, so two segments give
                    // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable<byte[]> iterable = (Iterable) map.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int i = 0;
                        for (byte[] segment : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment);
                            i++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set on the activity before finishScan, so it is in place when the
                // scan ends.
                captureActivity.setResult(-1, intent);
                cameraActivity.finishScan();
                return;
            case 6:
                TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                Runnable task = (Runnable) this.argument;
                // Hands the task to the dispatcher with an empty coroutine context.
                dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
                return;
            case 7:
                ((Presenter) this.target).handle((Event) this.argument);
                return;
            case 8:
                NdiVideoOutput ndiVideoOutput = (NdiVideoOutput) this.target;
                String message = (String) this.argument;
                BaseStreamerService baseStreamerService = ndiVideoOutput.outputTarget;
                if (baseStreamerService != null) {
                    baseStreamerService.onStatusMessage(message);
                    return;
                }
                return;
            case 9:
                QuickSettingsPanel quickSettingsPanel = (QuickSettingsPanel) this.target;
                String line = (String) this.argument;
                TextView textView = quickSettingsPanel.logView;
                // The newline keeps each message on its own line, so line counting matches
                // messages unless a message has its own line breaks.
                textView.append(line);
                textView.append("\n");
                // keep at most 500 lines in the log view
                int lineCount = textView.getLineCount() - 500;
                if (lineCount > 0) {
                    for (int removed = 0; removed < lineCount; removed++) {
                        textView.getEditableText().delete(textView.getLayout().getLineStart(0), textView.getLayout().getLineEnd(0));
                    }
                }
                // The log view's scroll container is the panel at index 6; scrolling is posted so
                // it runs after the appended text is laid out.
                ScrollView scrollView = (ScrollView) quickSettingsPanel.tabPanels.get(6);
                scrollView.post(new ScrollToBottom(scrollView, (byte) 1));
                return;
            case 10:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 11:
                VideoStreamBase videoStreamBase = (VideoStreamBase) this.target;
                EncoderState encoderState2 = (EncoderState) this.argument;
                ConnectionManager connectionManager2 = videoStreamBase.owner;
                // Same forwarding as code 2, but for video, with ModeBranchRunner built with mode
                // 1 instead of 0.
                if (connectionManager2 != null) {
                    connectionManager2.submit(new ModeBranchRunner(connectionManager2, encoderState2, null, (byte) 1));
                    if (encoderState2 == EncoderState.STOPPED) {
                        videoStreamBase.owner = null;
                        return;
                    }
                    return;
                }
                return;
            case 12:
                Camera2VideoSource camera2VideoSource = (Camera2VideoSource) this.target;
                CameraManager cameraManager = (CameraManager) this.argument;
                // Holding the source's lock makes the check of cameraDevice and the open call one
                // step against other users of that lock.
                synchronized (camera2VideoSource.lock) {
                    try {
                        // Opening only when no device is held prevents a second open; an already
                        // open device is reported as FAILED instead.
                        if (camera2VideoSource.cameraDevice == null) {
                            cameraManager.openCamera(camera2VideoSource.cameraId, camera2VideoSource.deviceCallback, camera2VideoSource.handler);
                        } else {
                            Log.e("VideoListenerSingle", "Camera already opened");
                            camera2VideoSource.setState(EncoderState.FAILED);
                        }
                    } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
                        Log.e("VideoListenerSingle", Log.getStackTraceString(e));
                        camera2VideoSource.setState(EncoderState.FAILED);
                    }
                }
                return;
            case 13:
                CaptureResultCallback captureCallback = (CaptureResultCallback) this.target;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.argument;
                VideoStreamBase videoStreamBase2 = captureCallback.owner;
                ApiClient apiClient3 = videoStreamBase2.callbackHandler;
                // The capture result is handed to the service as a coroutine launched through
                // StreamerCoroutine with mode 3.
                if (apiClient3 != null) {
                    BaseStreamerService streamerService3 = (StreamerService) apiClient3.state;
                    streamerService3.launch(new StreamerCoroutine(streamerService3, totalCaptureResult, null, (byte) 3));
                }
                // The handler is cleared even when it was already null, so at most the first
                // capture result after it is set gets forwarded.
                videoStreamBase2.callbackHandler = null;
                return;
            default:
                SignalHolder signalHolder = (SignalHolder) this.target;
                SignalListener listener = (SignalListener) this.argument;
                // The listener is stored and notified right away only while the holder is not
                // ready; once ready, the call does nothing.
                if (!signalHolder.ready) {
                    signalHolder.listener = listener;
                    listener.onSignal(signalHolder);
                    return;
                }
                return;
        }
    }
}
