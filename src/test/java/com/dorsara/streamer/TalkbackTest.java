package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.dorsara.streamer.entity.IncomingConnection;

import java.util.concurrent.atomic.AtomicBoolean;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import unnamed.ConnectionCallbacks;
import unnamed.StreamerUtils;
import unnamed.streamerservice.StreamerServiceWorkKt;

/**
 * With a talkback (incoming) connection stored, the main screen (in radio mode) plays its return feed: decoded audio
 * reaches an AudioTrack and the talkback indicator shows online; it shows offline when the feed ends, and the
 * talkback connects again; an SRT feed plays as well. The test device's AAC codecs pass the samples through, so what the microphone gives is what
 * the feed plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class TalkbackTest {
    private MainScreen main;
    /** Whether an AudioTrack was given the microphone's samples. */
    private final AtomicBoolean heard = new AtomicBoolean();

    @Before
    public void radioMode() throws Exception {
        Application app = TestDevice.installWithActivityContexts(false);
        TestDevice.micLevel = 0x1234;
        TestDevice.radioMode(app, true);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            for (int at = 0; at + 3 < data.length; at += 2) {
                if (data[at] == 0x34 && data[at + 1] == 0x12 && data[at + 2] == 0x34 && data[at + 3] == 0x12) {
                    heard.set(true);
                }
            }
        });
    }

    @After
    public void close() throws Exception {
        if (main != null) {
            main.close();
        }
    }

    @Test
    public void anRtmpReturnFeedPlaysAndWhenTheServerEndsItTheTalkbackGoesOfflineAndConnectsAgain() throws Exception {
        try (RtmpServer server = new RtmpServer()) {
            // the app's own stream is the feed: it publishes to the server, whose stream the talkback plays
            String url = "rtmp://127.0.0.1:" + server.port + "/live/stream";
            MainScreen.storeActiveConnection("loopback", url, c -> { });
            storeTalkback(url);
            main = MainScreen.open(null, false);
            TextView indicator = main.activity.getBinding().options;
            ConnectionCallbacks talkback = StreamerServiceWorkKt.getConnectionCallbacks(main.service);
            assertEquals("Talkback offline", indicator.getText().toString());

            main.activity.getBinding().getBtnCapture().performClick();
            assertTrue(server.log(), waitFor(() -> heard.get() && indicator.getText().toString().equals("Talkback online")));

            int first = talkback.connectionId;
            server.close();
            assertTrue(waitFor(() -> indicator.getText().toString().equals("Talkback offline")));
            assertTrue("a new connection", waitFor(() -> talkback.connectionId != first && talkback.connectionId != -1));
        }
    }

    @Test
    public void anSrtReturnFeedFromSrtLiveTransmitPlays() throws Exception {
        int in = freeUdpPort();
        int out = freeUdpPort();
        // the app's own SRT stream is the feed: srt-live-transmit takes it and hands it on to the talkback
        Process relay = new ProcessBuilder("srt-live-transmit", "-q", "srt://127.0.0.1:" + in + "?mode=listener",
                "srt://127.0.0.1:" + out + "?mode=listener").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            MainScreen.storeActiveConnection("srt", "srt://127.0.0.1:" + in, c -> { });
            storeTalkback("srt://127.0.0.1:" + out);
            main = MainScreen.open(null, false);
            TextView indicator = main.activity.getBinding().options;

            main.activity.getBinding().getBtnCapture().performClick();
            assertTrue(waitFor(() -> heard.get() && indicator.getText().toString().equals("Talkback online")));
        } finally {
            relay.destroy();
        }
    }

    @Test
    public void aMalformedTalkbackAddressShowsOffline() throws Exception {
        storeTalkback("rtmp://a host/live/stream");
        main = MainScreen.open(null, false);
        assertEquals("Talkback offline", main.activity.getBinding().options.getText().toString());
        assertEquals(android.view.View.VISIBLE, main.activity.getBinding().options.getVisibility());
    }

    /** A UDP port of this machine that nothing uses now. */
    private static int freeUdpPort() throws java.net.SocketException {
        try (java.net.DatagramSocket free = new java.net.DatagramSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** Stores the talkback connection in use with the address. */
    private static void storeTalkback(String url) {
        IncomingConnection talkback = new IncomingConnection();
        talkback.setName("talkback");
        talkback.setUrl(url);
        talkback.setBuffering(500);
        talkback.setActive(true);
        StreamerUtils.boxStore.boxFor(IncomingConnection.class).put(talkback);
    }
}
