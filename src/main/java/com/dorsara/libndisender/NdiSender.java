package com.dorsara.libndisender;

public class NdiSender {
    /**
     * These are the values passed as codecType to sendAudioFrame and sendVideoFrame. SrtSender
     * defines the same values under the same names.
     */
    public static final int AVC_CODEC_TYPE = 0x1b;
    public static final int HEVC_CODEC_TYPE = 0x24;
    public static final int AAC_ADTS_CODEC_TYPE = 0xf;
    public static final int OPUS_CODEC_TYPE = 0xad;

    /**
     * The MIME string must match exactly, including case. A null mimeType throws
     * NullPointerException.
     */
    public static boolean isAudioCodecSupported(String mimeType) {
        return (mimeType.equals("audio/mp4a-latm")
                || mimeType.equals("audio/opus"));
    }

    public static boolean isVideoCodecSupported(String mimeType) {
        return (mimeType.equals("video/avc")
                || mimeType.equals("video/hevc"));
    }

    /**
     * Every native call is synchronized on this instance, so calls from different threads never
     * overlap on one NdiSender.
     */
    public synchronized native boolean sendCreate(
            int streamId, String ndiStreamName, String ndiGroups, String ndiIp);

    public synchronized native void sendDestroy(int streamId);

    public synchronized native String sendGetTally(int streamId);

    public synchronized native String sendCapture(int streamId);

    /**
     * codecType - See AAC_ADTS_CODEC_TYPE
     */
    public synchronized native boolean sendAudioFrame(int streamId,
                                                      int codecType,
                                                      byte[] dataBuffer,
                                                      long timestamp,
                                                      byte[] codecExtraData,
                                                      int speakerCount,
                                                      int sampleRate,
                                                      int audioSamples);

    /**
     * codecType - See AVC_CODEC_TYPE
     */
    public synchronized native boolean sendVideoFrame(int streamId,
                                                      int codecType,
                                                      byte[] dataBuffer,
                                                      long timestamp,
                                                      byte[] codecExtraData,
                                                      boolean isKeyFrame,
                                                      int width,
                                                      int height,
                                                      int stride,
                                                      int fourCCVal,
                                                      float aspectRatio,
                                                      boolean isProgressive,
                                                      boolean[] alphaChannel);

    static {
        // ndi_advanced loads before ndisender so that it is already in the process when ndisender
        // is linked. Swapping the order can make the second load fail.
        System.loadLibrary("ndi_advanced");
        System.loadLibrary("ndisender");
    }
}
