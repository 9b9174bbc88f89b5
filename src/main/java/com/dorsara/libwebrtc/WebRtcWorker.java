/*
 * Java binding to native WebRTC sending code. The static block loads three libraries when the
 * class is initialized. The synchronized native methods act on a video or audio output handle. Two
 * Java wrappers adapt ICE candidate exchange to collections, and two static checks report which
 * MIME types the sender accepts.
 */
package com.dorsara.libwebrtc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class WebRtcWorker {
    private native String[] getIceCandidatesArray(int handle);
    private native void addRemoteCandidate(int handle, String iceCandidate);
    public synchronized native String startSignaling(int videoOut, String urlPrefix, boolean whipEnabled, String bearerToken, String streamName);

    public synchronized native boolean setRemoteDescription(int videoOut, String sdpDescription);
    public synchronized native boolean sendVideoFrame(int videoOut, double pts, byte[] data,
                                                      double rotate, boolean [] flags);
    public synchronized native boolean sendAudioFrame(int audioOut, byte[] data, int offset, int size);
    public synchronized native int getPeerConnectionState(int videoOut);
    public synchronized native String getStats(int videoOut);
    public synchronized native void close(int videoOut);
    public synchronized native String getVideoCodecCapability(int videoOut);


    /**
     * Matches exact, case-sensitive MIME strings: video/avc, VP8 and VP9 return true and anything
     * else returns false. A null mime throws NullPointerException.
     */
    public static boolean isVideoCodecSupported(String mime) {
        if (mime.equals("video/avc")) {
            return true;
        }
        if (mime.equals("video/x-vnd.on2.vp8")) {
            return true;
        }
        if (mime.equals("video/x-vnd.on2.vp9")) {
            return true;
        }
        return false;
    }

    /**
     * Only the exact string audio/opus returns true.
     */
    public static boolean isAudioCodecSupported(String mime) {
        if (mime.equals("audio/opus")) {
            return true;
        }
        return false;
    }

    /**
     * A null array from native code gives an empty ArrayList. Otherwise Arrays.asList wraps the
     * array as a fixed-size list, so callers cannot add or remove elements.
     */
    public List<String> getLocalIceCandidates(int handle) {
        List<String> result = new ArrayList<String>();
        String[] candidates = getIceCandidatesArray(handle);
        if (candidates != null) {
            result = Arrays.asList(candidates);
        }
        return result;
    }

    /**
     * Candidates go to native code one at a time, in iteration order. An exception stops the loop,
     * and the candidates already passed stay added.
     */
    public void addRemoteIceCandidates(int handle, Collection<String> candidates) {
        for (String candidate: candidates) {
            addRemoteCandidate(handle, candidate);
        }
    }

    //c++ addons:
    static {
        // Loaded once at class initialization; a failed load throws UnsatisfiedLinkError before
        // any native method can be called.
        System.loadLibrary("c++_shared");
        System.loadLibrary("webrtc_worker");
        System.loadLibrary("whipsender");
    }
}
