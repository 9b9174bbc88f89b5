package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorsara.streamer.entity.LarixTuner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import remotestandin.RemoteServerStandIn;
import unnamed.StreamerUtils;

/**
 * Remote control behind the licence: a stored tuner whose licence runs on and that is under remote control puts the
 * main screen's service in touch with the remote-management server (the stand-in on loopback): the server gets the
 * device's state every poll and its answers command the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class RemoteControlTest {
    private static final String SYNC = "/api/v1/remote/sync";
    private RemoteServerStandIn remote;
    private RtmpServer rtmp;
    private MainScreen main;

    @Before
    public void storeTheTuner() throws Exception {
        Application app = TestDevice.installWithActivityContexts(false);
        TestDevice.radioMode(app, false);
        remote = new RemoteServerStandIn();
        remote.trust();
        // behind the gate: a tuner whose licence runs another day, under remote control by the stand-in
        LarixTuner tuner = new LarixTuner();
        tuner.setLicenseKey("test-key");
        tuner.setDeviceId("test-device");
        tuner.setHost(remote.hostAndPort());
        tuner.setExpireDate(new Date(System.currentTimeMillis() + 24 * 3600_000L));
        tuner.setRemoteControlled(true);
        StreamerUtils.boxStore.boxFor(LarixTuner.class).put(tuner);
    }

    @After
    public void stop() throws Exception {
        if (main != null) {
            main.close();
        }
        if (rtmp != null) {
            rtmp.close();
        }
        remote.close();
    }

    /** The sync's answer "ok", polled again after a second, with more fields. */
    private void answerSync(String more) {
        remote.answer(SYNC, 200, "application/json", "{\"status\":\"ok\",\"interval\":1" + more + "}");
    }

    /** The device state of each sync that carried one. */
    private List<JSONObject> statesSent() throws JSONException {
        List<JSONObject> states = new ArrayList<>();
        for (RemoteServerStandIn.Request sync : remote.requestsTo(SYNC)) {
            JSONObject sent = new JSONObject(sync.body);
            if (sent.has("state")) {
                states.add(sent.getJSONObject("state"));
            }
        }
        return states;
    }

    private boolean aStateSent(String key, Object value) throws JSONException {
        for (JSONObject state : statesSent()) {
            if (value.equals(state.opt(key))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theServerGetsTheDeviceStateAndItsAnswerStartsTheBroadcast() throws Exception {
        rtmp = new RtmpServer();
        MainScreen.storeActiveConnection("loopback", "rtmp://127.0.0.1:" + rtmp.port + "/live/stream", c -> { });
        answerSync(",\"actions\":{\"broadcast\":\"start\"}");
        answerSync("");
        main = MainScreen.open(null, true);

        assertTrue("the device state arrives: " + remote.requests, waitFor(() -> !statesSent().isEmpty()));
        assertEquals("test-key", new JSONObject(remote.requestsTo(SYNC).get(0).body).getString("license_key"));
        assertFalse(statesSent().get(0).getBoolean("streaming"));
        assertTrue(rtmp.log(), waitFor(() -> rtmp.log().contains("publish: name='stream'")));
        assertTrue("the next state tells the server", waitFor(() -> aStateSent("streaming", true)));
    }

    @Test
    public void theServersReleaseEndsRemoteControl() throws Exception {
        remote.answer(SYNC, 200, "application/json", "{\"status\":\"release\"}");
        main = MainScreen.open(null, true);

        assertTrue("released: " + remote.requests, waitFor(() ->
                !StreamerUtils.boxStore.boxFor(LarixTuner.class).getAll().get(0).isRemoteControlled()));
    }

    /** A sync that gets no answer sent nothing: its state goes again with each next sync. */
    @Test
    public void aStateTheServerMissedGoesAgain() throws Exception {
        remote.answer(SYNC, 500, "text/plain", "");
        main = MainScreen.open(null, true);

        assertTrue("synced: " + remote.requests, waitFor(() -> remote.requestsTo(SYNC).size() >= 4, 25));
        for (RemoteServerStandIn.Request sync : remote.requestsTo(SYNC)) {
            assertTrue(sync.body, new JSONObject(sync.body).has("state"));
        }
    }

    /** The answer's video preview (audio only: the test device's encoders give no video frames) goes out over WebRTC. */
    @Test
    public void theRemotePreviewRunsOnWebRtc() throws Exception {
        answerSync(",\"actions\":{\"video_preview\":{\"active\":true,\"mode\":\"a\",\"token\":\"preview-token\",\"trickleIce\":false}}");
        answerSync("");
        remote.answer("/api/v1/remote/preview/offer_sdp", 201, "application/sdp",
                "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 96\r\na=rtpmap:96 opus/48000/2\r\n");
        main = MainScreen.open(null, true);

        assertTrue("the offer goes to the server: " + remote.requests, waitFor(() ->
                remote.requestsTo("/api/v1/remote/preview/offer_sdp").stream().anyMatch(r ->
                        "Bearer preview-token".equals(r.authorization) && r.body.startsWith("v=0"))));
        // its first frame sent, the preview counts as connected, and the next state tells the server
        assertTrue("the preview sends: " + remote.requests, waitFor(() -> aStateSent("video_preview", "connected")));
    }
}
