package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.viewWithText;
import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;


import ndicore.ShadowNdiSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Billing;
import unnamed.LayerSource;
import unnamed.LicenseType;

/**
 * NDI stays behind its licence: with a purchase that the test records (through the billing stand-in's test entry) the
 * start button sends to an NDI connection through the NDI stand-in and a receiver's tally shows on the screen; without
 * it the start opens no NDI sender and offers the NDI subscription. In radio mode, so the connection sends the sound
 * alone (its mode 2, audio only).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class NdiTest {
    private MainScreen main;
    private StreamerActivity activity;

    @Before
    public void openTheMainScreen() throws Exception {
        Application app = TestDevice.installWithActivityContexts(false);
        TestDevice.radioMode(app, true);
        MainScreen.storeActiveConnection("studio", "ndi://studio", connection -> connection.setMode(2));
        main = MainScreen.open(null, false);
        activity = main.activity;
    }

    @After
    public void closeTheMainScreen() throws Exception {
        main.close();
        // the purchases the app knows are held for the process
        LayerSource.licenses.clear();
    }

    @Test
    public void withARecordedNdiPurchaseTheStartButtonSendsToTheNdiConnectionAndShowsItsTally() throws Exception {
        Billing.recordPurchase(LicenseType.NDI);
        ShadowNdiSender.setTally(false, true);

        activity.getBinding().getBtnCapture().performClick();
        assertTrue("the frames go to the NDI source", waitFor(() -> ShadowNdiSender.sources.values().stream()
                .anyMatch(source -> source.name.equals("studio") && source.open && source.audioFrames > 0)));
        View tally = activity.getBinding().tallyView;
        assertTrue("on program", waitFor(() -> tally.getVisibility() == View.VISIBLE
                && main.service.getUiStateFlow().getValue().onProgram));

        activity.getBinding().getBtnCapture().performClick();
        assertTrue(waitFor(() -> ShadowNdiSender.sources.values().stream().noneMatch(source -> source.open)));
    }

    @Test
    public void withoutTheNdiLicenceTheStartOffersTheSubscriptionAndOpensNoNdiSender() throws Exception {
        activity.getBinding().getBtnCapture().performClick();
        String title = activity.getString(R.string.not_subscribed_ndi);
        assertTrue("the NDI subscription dialog", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null));
        assertNull("no NDI sender", main.service.streamer.streamer.sender);
        assertFalse(main.service.getUiStateFlow().getValue().streaming);
    }
}
