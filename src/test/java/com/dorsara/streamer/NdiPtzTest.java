package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import ndicore.ShadowNdiSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Billing;
import unnamed.Camera2VideoSource;
import unnamed.LayerSource;
import unnamed.LicenseType;
import unnamed.VideoStreamer;

/**
 * With the camera streaming to an NDI connection (behind a purchase that the test records), the PTZ zoom command that
 * an NDI receiver sends (its capture text, through the NDI stand-in) zooms the camera in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class NdiPtzTest {
    private MainScreen main;

    @After
    public void closeTheMainScreen() throws Exception {
        main.close();
        LayerSource.licenses.clear();
    }

    @Test
    public void theNdiReceiversPtzZoomCommandZoomsTheCamera() throws Exception {
        Application app = TestDevice.installWithActivityContexts(false);
        MainScreen.storeActiveConnection("studio", "ndi://studio", connection -> { });
        main = MainScreen.open(null, true);
        Billing.recordPurchase(LicenseType.NDI);
        Camera2VideoSource camera = (Camera2VideoSource) ((VideoStreamer) main.service.streamer).videoEncoder;

        main.activity.getBinding().getBtnCapture().performClick();
        // Robolectric's GL draws no picture: the sound's frames go, and after each the receiver's text is read
        assertTrue("the stream goes to the NDI source", waitFor(() -> ShadowNdiSender.sources.values().stream()
                .anyMatch(source -> source.open && source.audioFrames > 0)));
        ShadowNdiSender.receiveCapture("<ntk_ptz_zoom_speed zoom_speed=\"0.5\"/>");
        assertTrue("zoomed in", waitFor(() -> camera.zoomRatio > 1f));
    }
}
