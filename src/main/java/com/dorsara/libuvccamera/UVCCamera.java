/*
 * Java binding to a native UVC camera layer. The static block loads three native libraries when
 * the class is initialized, before any native method can run. Most calls take an int stream
 * handle. Every native method is synchronized on the instance, so calls from different threads run
 * one at a time.
 */
package com.dorsara.libuvccamera;

import android.view.Surface;

public class UVCCamera {

    static {
        // If any library is missing, loading throws UnsatisfiedLinkError and the class cannot be
        // initialized.
        System.loadLibrary("yyjson");
        System.loadLibrary("uvc");
        System.loadLibrary("uvccamera");
    }

    public synchronized native int wrap(int fd);
    public synchronized native void exit();

    public synchronized native String formatDescs(int streamHandle);
    public synchronized native int getFormatDescs(int streamHandle);
    public synchronized native int release(int streamHandle);
    public synchronized native int startStreaming(int streamHandle, int bWidth, int bFrameIndex, int dwInterval, int flags);
    public synchronized native int init(int streamHandle);
    public synchronized native int stopStreaming(int streamHandle);
    public synchronized native int setSurface(int streamHandle, Surface surface, int width, int height);

    /**
     * Descriptor subtype codes from the USB Video Class specification for uncompressed and MJPEG
     * formats.
     */
    public static final int UVC_VS_FORMAT_UNCOMPRESSED = 0x04;
    public static final int UVC_VS_FORMAT_MJPEG = 0x06;

    /**
     * Log levels numbered as in libusb, from 0 for no output up to 4 for the most detail.
     */
    public static final int LIBUSB_LOG_LEVEL_NONE = 0;
    public static final int LIBUSB_LOG_LEVEL_ERROR = 1;
    public static final int LIBUSB_LOG_LEVEL_WARNING = 2;
    public static final int LIBUSB_LOG_LEVEL_INFO = 3;
    public static final int LIBUSB_LOG_LEVEL_DEBUG = 4;
}
