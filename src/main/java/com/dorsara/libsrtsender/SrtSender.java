package com.dorsara.libsrtsender;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SrtSender {
    public final static int AVC_CODEC_TYPE = 0x1b;
    public final static int HEVC_CODEC_TYPE = 0x24;
    public final static int AAC_ADTS_CODEC_TYPE = 0xf;
    public final static int OPUS_CODEC_TYPE = 0xad;
    public final static int AC3_CODEC_TYPE = 0x81;
    public final static int EAC3_ATSC_CODEC_TYPE = 0x87;
    public final static int EAC3_BLU_RAY_CODEC_TYPE = 0x84;
    public final static int MPEG13_AUDIO_CODEC_TYPE = 0x03;
    public final static int MPEG23_AUDIO_CODEC_TYPE = 0x04;

    public final static int SRT_ERROR = -1;

    public final static int AVC = 0;
    public final static int VPS = 1;
    public final static int SPS = 2;
    public final static int PPS = 3;

    public final static int AAC = 4;


    /**
     * VIDEO/AUDIO, SAMPLE_RATE/CHANNEL_COUNT and the fail codes all reuse 0 and 1, so a value only
     * has meaning within its own group.
     */
    public final static int VIDEO = 0;
    public final static int AUDIO = 1;

    public final static int SAMPLE_RATE = 0;
    public final static int CHANNEL_COUNT = 1;

    /**
     * Ticks per second. One second is 90000 ticks, so one frame at 30 fps spans 3000 ticks.
     */
    public final static int TIMESCALE = 90000;

    public final static int UNKNOWN_FAIL = 0;
    public final static int AUTH_FAIL = 1;
    public final static int HANDSHAKE_FAIL = 2;
    public final static int CONNECTION_FAIL = 3;

    public static final int STREAMER = 1;
    public static final int PLAYER = 2;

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
     * Starts up the SRT library.
     */
    public synchronized native int srtStartup();

    public synchronized native void register(
            int socket,
            int mode,
            boolean blocking,
            String host,
            int port,
            int latency,
            int bandwidth,
            String token,
            int ml,
            int trans,
            String streamGroupId,
            int connectionType
    );

    /**
     * Listeners can be added and removed while callbacks look them up, without locking. Null
     * values are rejected, so passing a null listener throws NullPointerException.
     */
    private final Map<Integer, SrtListener> listeners = new ConcurrentHashMap<>();

    /**
     * Connect, receive, stats and send calls are not synchronized. They can run on several threads
     * at once and alongside the synchronized startup, register and cleanup calls.
     */
    public native int ristConnect(
            int socket,
            String host,
            int port
    );

    public synchronized native void ristRegister(
            int socket,
            int localPort,
            String userName
    );

    public native int receive(
            int socket,
            int writefds,
            int[] parameters
    );

    /*
     * outParameters[0]: "group" socket ID
     * outParameters[1]: socket flags
     */
    public native int srtConnect(
            int socket,
            int isGroup,
            String host,
            int port,
            int[] outParameters
    );

    public native void getMediaFormat(int socket, int[] lengths, int group);

    public native void getActualIds(int socket, int[] outBuffer, int[] inParameters);

    public native int srtClose(int socket);

    public native int getSrtStats(int socket, CBytePerfMon stats);

    public native int getRistStatsSenderPeer(int socket, RistStatsSenderPeer stats);

    public native int sendPatPmt(
            int socket,
            int videoType,
            int audioType,
            int[] waitEnd
    );

    /*
     * parameters[0]: group write ID
     * parameters[1]: ready
     */
    public native int sendAudioFrame(
            int socket,
            int msecs,
            int len,
            int msgNo,
            int grp,
            long timestamp,
            int timebase,
            byte[] buffer,
            boolean enc,
            int[] parameters
    );

    /*
     * parameters[0]: group write ID
     * parameters[1]: ready
     */
    public native int sendVideoFrame(
            int socket,
            int timebase,
            byte[] config,
            long dts,
            int flags,
            byte[] buffer,
            boolean enc,
            int[] parameters
    );

    public native byte[] getConfigRecord(int socket, int type);

    public synchronized native int srtCleanup();

    public synchronized native void unregister(int socket);

    /**
     * A second listener for the same socket replaces the first.
     */
    public void addListener(int socket, SrtListener listener) {
        listeners.put(socket, listener);
    }

    /**
     * A message for a socket with no listener is dropped without error. The lookup happens per
     * message, so removeListener stops delivery from the next message on.
     */
    public void processVideoMessage(int socket, byte[] msgBuffer, long msgPtsUs, long msgDtsUs, boolean isKeyFrame) {
        SrtListener listener = listeners.get(socket);
        if (listener != null) {
            listener.processVideoMessage(msgBuffer, msgPtsUs, msgDtsUs, isKeyFrame);
        }
    }

    public void processAudioMessage(int socket, byte[] msgBuffer, long msgPtsUs) {
        SrtListener listener = listeners.get(socket);
        if (listener != null) {
            listener.processAudioMessage(msgBuffer, msgPtsUs);
        }
    }

    public void removeListener(int socket) {
        listeners.remove(socket);
    }

    public interface SrtListener {
        void processVideoMessage(byte[] msgBuffer, long msgPtsUs, long msgDtsUs, boolean isKeyFrame);
        void processAudioMessage(byte[] msgBuffer, long msgPtsUs);
    }

    static {
        // Each library loads before the ones that may link against it: the C++ runtime, then mbed
        // TLS crypto, x509 and tls, then srt and rist, with srtsender last. Reordering can make a
        // load fail.
        System.loadLibrary("c++_shared");
        System.loadLibrary("mbedcrypto");
        System.loadLibrary("mbedx509");
        System.loadLibrary("mbedtls");
        System.loadLibrary("srt");
        System.loadLibrary("rist");
        System.loadLibrary("srtsender");
    }
}
