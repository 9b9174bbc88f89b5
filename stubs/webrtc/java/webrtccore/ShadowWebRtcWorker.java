package webrtccore;

import com.dorsara.libwebrtc.WebRtcWorker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native WebRTC engine (libwebrtc_worker and libwhipsender, which can't be had here): a plain
 * Robolectric shadow of WebRtcWorker's native calls. It offers the codecs it is handed in an SDP offer, takes the
 * answer, then reports the peer connection as connected (there is no ICE, DTLS or media transport here), takes the
 * frames and counts them in its statistics.
 */
@Implements(WebRtcWorker.class)
public class ShadowWebRtcWorker {
    /** One connection's offer, the answer it took and what it was sent. */
    static final class Session {
        String videoCodec;
        String answer;
        long audioBytes;
        long audioFrames;
        long videoBytes;
        long videoFrames;
    }

    private final Map<Integer, Session> sessions = new ConcurrentHashMap<>();

    /** The native libraries: nothing to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The local offer of the audio and video codecs described (JSON {"codecs":[{"mimeType":..}, ..]}), or null. */
    @Implementation
    protected String startSignaling(int connection, String streamKey, boolean signalingUrl, String audioCodecs,
            String videoCodecs) {
        Session session = new Session();
        StringBuilder offer = new StringBuilder("v=0\r\no=- ").append(connection)
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        try {
            int payloadType = 96;
            int mid = 0;
            for (String described : new String[] {audioCodecs, videoCodecs}) {
                if (described == null) {
                    continue;
                }
                JSONArray codecs = new JSONObject(described).getJSONArray("codecs");
                String[] mime = codecs.getJSONObject(0).getString("mimeType").split("/");
                boolean video = mime[0].equals("video");
                StringBuilder types = new StringBuilder();
                StringBuilder maps = new StringBuilder();
                for (int i = 0; i < codecs.length(); i++) {
                    JSONObject codec = codecs.getJSONObject(i);
                    String name = codec.getString("mimeType").split("/")[1];
                    name = name.equals("avc") ? "H264" : name.equals("x-vnd.on2.vp8") ? "VP8" : name;
                    types.append(' ').append(payloadType);
                    maps.append("a=rtpmap:").append(payloadType++).append(' ').append(name).append('/')
                            .append(video ? 90000 : codec.optInt("clockRate", 48000))
                            .append(video ? "" : "/" + codec.optInt("channels", 2)).append("\r\n");
                    if (video && session.videoCodec == null) {
                        session.videoCodec = codec.getString("mimeType");
                    }
                }
                offer.append("m=").append(mime[0]).append(" 9 UDP/TLS/RTP/SAVPF").append(types)
                        .append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(mid++).append("\r\na=sendonly\r\n").append(maps);
            }
        } catch (JSONException unreadable) {
            return null;
        }
        sessions.put(connection, session);
        return offer.toString();
    }

    /** Takes the remote answer; false for no session or no SDP. */
    @Implementation
    protected boolean setRemoteDescription(int connection, String description) {
        Session session = sessions.get(connection);
        if (session == null || description == null || !description.startsWith("v=0")) {
            return false;
        }
        session.answer = description;
        return true;
    }

    /** 1 (new) until an answer is taken, then 3 (connected); 0 for no session. */
    @Implementation
    protected int getPeerConnectionState(int connection) {
        Session session = sessions.get(connection);
        return session == null ? 0 : session.answer == null ? 1 : 3;
    }

    /** The video codec both sides have: the offered one, when the answer has video. */
    @Implementation
    protected String getVideoCodecCapability(int connection) {
        Session session = sessions.get(connection);
        return session == null || session.answer == null || !session.answer.contains("m=video") ? null
                : session.videoCodec;
    }

    @Implementation
    protected String[] getIceCandidatesArray(int connection) {
        return new String[0];
    }

    @Implementation
    protected void addRemoteCandidate(int connection, String candidate) {
    }

    @Implementation
    protected boolean sendAudioFrame(int connection, byte[] data, int samples, int sampleRate) {
        return take(connection, data, false);
    }

    @Implementation
    protected boolean sendVideoFrame(int connection, double timestamp, byte[] data, double duration,
            boolean[] keyFrameRequest) {
        return take(connection, data, true);
    }

    /** Counts a frame of a connected session; false before the answer or after close. */
    private boolean take(int connection, byte[] data, boolean video) {
        Session session = sessions.get(connection);
        if (session == null || session.answer == null) {
            return false;
        }
        if (video) {
            session.videoBytes += data.length;
            session.videoFrames++;
        } else {
            session.audioBytes += data.length;
            session.audioFrames++;
        }
        return true;
    }

    /** The counters as JSON; nothing is lost here. */
    @Implementation
    protected String getStats(int connection) {
        Session session = sessions.get(connection);
        if (session == null) {
            return null;
        }
        return "{\"audio_bytes_sent\":" + session.audioBytes + ",\"audio_sent_total\":" + session.audioFrames
                + ",\"audio_lost_total\":0,\"audio_lost_frac\":0,\"video_bytes_sent\":" + session.videoBytes
                + ",\"video_sent_total\":" + session.videoFrames + ",\"video_lost_total\":0,\"video_lost_frac\":0}";
    }

    @Implementation
    protected void close(int connection) {
        sessions.remove(connection);
    }
}
