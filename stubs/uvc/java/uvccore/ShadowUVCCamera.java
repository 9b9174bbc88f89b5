package uvccore;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Surface;

import com.dorsara.libuvccamera.UVCCamera;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plain stand-in for the USB (UVC) camera driver that UVCCamera wraps (the native yyjson, uvc and uvccamera libraries
 * and a camera on the USB bus, which can't be had here): a Robolectric shadow of UVCCamera's native calls. Each opened
 * device (its USB file descriptor) offers one MJPEG format with two frame sizes at 30 frames a second, and while it
 * streams it draws a frame of one plain colour into the surface it was given, at the frame rate asked for.
 */
@Implements(UVCCamera.class)
public class ShadowUVCCamera {
    /** An opened device: the surface it draws into, its size, and the thread that draws while it streams. */
    private static final class Device {
        Surface surface;
        int width;
        int height;
        volatile Thread streaming;
    }

    private final Map<Integer, Device> devices = new ConcurrentHashMap<>();

    /** The driver's libraries are not loaded. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int init(int logLevel) {
        return 0;
    }

    @Implementation
    protected int wrap(int fd) {
        devices.put(fd, new Device());
        return 0;
    }

    @Implementation
    protected int getFormatDescs(int fd) {
        return devices.containsKey(fd) ? 0 : -1;
    }

    /** The device's formats as the driver lists them: a JSON array of formats, each with its frame sizes. */
    @Implementation
    protected String formatDescs(int fd) {
        if (!devices.containsKey(fd)) {
            return null;
        }
        return "[{\"bDescriptorSubtype\":" + UVCCamera.UVC_VS_FORMAT_MJPEG + ",\"bFormatIndex\":1,\"frameDescs\":["
                + "{\"bFrameIndex\":1,\"wWidth\":1280,\"wHeight\":720,\"dwDefaultFrameInterval\":333333},"
                + "{\"bFrameIndex\":2,\"wWidth\":640,\"wHeight\":480,\"dwDefaultFrameInterval\":333333}]}]";
    }

    @Implementation
    protected int setSurface(int fd, Surface surface, int width, int height) {
        Device device = devices.get(fd);
        if (device == null || surface == null) {
            return -1;
        }
        device.surface = surface;
        device.width = width;
        device.height = height;
        return 0;
    }

    /** Starts the frames: (fd, format subtype, width, height, frame rate), as UvcService passes them. */
    @Implementation
    protected int startStreaming(int fd, int format, int width, int height, int fps) {
        Device device = devices.get(fd);
        if (device == null || device.surface == null || device.streaming != null || fps <= 0) {
            return -1;
        }
        Thread thread = new Thread(() -> {
            for (int frame = 0; device.streaming == Thread.currentThread(); frame++) {
                try {
                    Canvas canvas = device.surface.lockCanvas(null);
                    canvas.drawColor(frame % 2 == 0 ? Color.DKGRAY : Color.LTGRAY);
                    device.surface.unlockCanvasAndPost(canvas);
                    Thread.sleep(1000L / fps);
                } catch (InterruptedException | RuntimeException stopped) {
                    return;
                }
            }
        }, "uvc-frames");
        device.streaming = thread;
        thread.start();
        return 0;
    }

    @Implementation
    protected int stopStreaming(int fd) {
        Device device = devices.get(fd);
        Thread thread = device == null ? null : device.streaming;
        if (thread == null) {
            return -1;
        }
        device.streaming = null;
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    @Implementation
    protected int release(int fd) {
        stopStreaming(fd);
        return devices.remove(fd) == null ? -1 : 0;
    }

    @Implementation
    protected void exit() {
        devices.keySet().forEach(this::release);
    }
}
