/*
 * Drives the quick-settings layer switches of the main screen against its running service, then
 * checks what the video encoder holds. Picture layers show up in trackerList, text layers in
 * listenerList with their drawn bitmap, and web layers in activeSurfaces, while the service's UI
 * state records the active ids. Setup stores three image-box layers and six web-box layers,
 * simulates a GPS fix, opens the screen with the camera and opens the quick settings. Each check
 * polls through waitFor, because the expected state arrives after the click rather than during it.
 */
package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.viewWithText;
import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.WebLayerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.StreamerUiState;
import unnamed.StreamerUtils;
import unnamed.VideoStreamBase;
import unnamed.VideoStreamer;

/**
 * The quick settings' layer switches put a stored picture, a text and a web page on the camera's video and take them
 * off again; the image layers and the web layers are stored apart, and here the picture and the page share an id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class LayersOnAirTest {
    // Opened again for every test in the setup and closed after it; service and video are taken
    // from it right after it opens.
    private MainScreen main;
    private StreamerService service;
    // The streamer's video encoder, whose trackerList, listenerList and activeSurfaces are the
    // lists the assertions read to see what is placed on the video.
    private VideoStreamBase video;

    @Before
    public void showTheLayersOfTheMainScreen() throws Exception {
        Application app = TestDevice.installWithActivityContexts(false);
        // Radio mode is off, which matches the open(null, true) below: its wait requires
        // isRadioMode to differ from withCamera, so true needs isRadioMode false.
        TestDevice.radioMode(app, false);

        // a picture as the layer editor caches it
        File picture = new File(app.getCacheDir(), "logo.png");
        // The width of 64 is what the picture test later finds on the placed tracker's bitmap,
        // which shows it was this cached file that got decoded.
        Bitmap logo = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picture)) {
            // Written as PNG at full quality, so the file decodes back to the same 64x32 size.
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Type 0 as the editor stores pictures, pointing at the cached file and with no URL; the
        // two type 1 text layers below instead carry their markup in the URL field and have no
        // cache file.
        storeLayer(new ImageLayerConfig(), "picture", "Picture", 0, null, picture.getPath());
        storeLayer(new ImageLayerConfig(), "clock", "Clock", 1, "On air <% time(HH:mm) %>", null);
        // The gps_coord markup is what ties the Where test to the location simulated below.
        storeLayer(new ImageLayerConfig(), "where", "Where", 1, "At <% gps_coord() %>", null);
        // the phone knows where it is
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The expected text "At 48.8566° N, 2.3522° E" in the GPS test is these two values: a
        // positive latitude gives N and a positive longitude gives E.
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the fix is simulated, so the fix comes from an
        // enabled provider.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).simulateLocation(here);
        // Six pages, one past the limit of five that the limit test checks. page1, the first entry
        // of the web box, ends up with the same id as the picture, the first entry of the image
        // box, as the picture test asserts.
        for (int i = 1; i <= 6; i++) {
            WebLayerConfig web = new WebLayerConfig();
            web.setWidth(320);
            web.setHeight(180);
            // Each page is 320x180 with these draw-on flags; storeLayer then fills the fields it
            // shares with image layers.
            web.setDrawOn(1 | 2 | 8 | 16);
            // Robolectric's web view loads nothing: no page is served
            storeLayer(web, "page" + i, "Page " + i, 2, "http://127.0.0.1:9/page" + i, null);
        }

        // A null intent gives a plain launch; true waits for the capture with the camera on.
        main = MainScreen.open(null, true);
        service = main.service;
        // The cast to VideoStreamer relies on the camera mode opened above; the encoder is taken
        // once and then read by every assertion.
        video = ((VideoStreamer) service.streamer).videoEncoder;
        // The layer switches live in the quick-settings panel, so the panel must be built before
        // any test looks for one.
        main.openQuickSettings();
    }

    @After
    public void closeTheMainScreen() throws Exception {
        // Stops any live stream and waits for the capture to be released before the screen and
        // service end, so the next test starts with a new service.
        main.close();
    }

    @Test
    public void aPictureLayerSwitchPutsThePictureOnTheVideoAndTakesItOff() throws Exception {
        // Found by its label: the switch carries the layer's name as its own text.
        CompoundButton layer = layerSwitch("Picture");
        assertEquals("the picture and the first page share an id", storedWeb("page1").getId(),
                stored("picture").getId());

        // On means exactly one tracker carrying the 64-wide picture and the picture's id in
        // activeLayers. Page 1, which has the same id, must stay unchecked because web ids are
        // kept in activeWebLayers.
        layer.performClick();
        assertTrue("on", waitFor(() -> video.trackerList != null && video.trackerList.size() == 1
                && video.trackerList.get(0).bitmap.getWidth() == 64
                && state().activeLayers.contains(stored("picture").getId())
                && layer.isChecked() && !layerSwitch("Page 1").isChecked()));
        // trackerList is read here without a null check, because the on-check above already saw it
        // non-null.
        layer.performClick();
        assertTrue("off", waitFor(() -> video.trackerList.isEmpty() && state().activeLayers.isEmpty()
                && !layer.isChecked()));
    }

    @Test
    public void aTextLayerSwitchPutsTheDrawnTextOnTheVideoAndTakesItOff() throws Exception {
        CompoundButton layer = layerSwitch("Clock");

        // A text layer becomes a listener tagged with the layer's uuid; the check asks for a
        // bitmap wider than one pixel, that is, with text drawn into it.
        layer.performClick();
        assertTrue("on", waitFor(() -> video.listenerList != null && video.listenerList.size() == 1
                && "clock".equals(video.listenerList.get(0).layerId) && video.listenerList.get(0).bitmap.getWidth() > 1
                && state().activeLayers.contains(stored("clock").getId()) && layer.isChecked()));
        layer.performClick();
        // Once off, the listener list is expected back at null, not empty, unlike the tracker list
        // in the picture test.
        assertTrue("off", waitFor(() -> video.listenerList == null && state().activeLayers.isEmpty()
                && !layer.isChecked()));
    }

    @Test
    public void aTextLayerEditedInItsEditorReachesThePicture() throws Exception {
        layerSwitch("Clock").performClick();
        assertTrue(waitFor(() -> video.listenerList != null && video.listenerList.size() == 1));
        // The width drawn from the short text, kept to compare against the bitmap drawn after the
        // edit.
        int width = video.listenerList.get(0).bitmap.getWidth();

        // the settings button, the overlays page, the layer's row: its editor, where the text is changed and saved
        main.activity.getBinding().getBtnSettings().performClick();
        // Robolectric only records a started activity, so the settings intent is taken from the
        // shadow and the activity is built from it by hand.
        Intent settings = Shadows.shadowOf(main.activity).getNextStartedActivity();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // The settings content is Compose, so it is driven through its semantics root rather than
        // through views.
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        Screens.click(root, "Overlays");
        assertTrue(Screens.texts(root).toString(), waitFor(() -> Screens.texts(root).contains("Clock")));
        Screens.click(root, "Clock");
        assertTrue(Screens.texts(root).toString(),
                waitFor(() -> Screens.texts(root).contains("On air <% time(HH:mm) %>")));
        // Field 1 of the editor holds the layer's text, just as addInEditor in the overlays page
        // test types the URL into field 1.
        Screens.type(root, 1, "On air since a long while, now <% time(HH:mm) %>");
        Screens.click(root, "Save");
        // the screen reloads, and the longer text is drawn into the placed layer
        assertTrue(waitFor(() -> video.listenerList.get(0).bitmap.getWidth() > width && !state().reloadRequested
                && String.valueOf(service.getSharedValues().get("clock"))
                        .startsWith("On air since a long while, now ")));
    }

    @Test
    public void aGpsTextLayerShowsTheLocationIndicatorAndWhereThePhoneIs() throws Exception {
        // Invisible before the switch, so its turning visible can only come from switching on the
        // GPS text layer.
        View indicator = main.activity.getBinding().locationIndicator;
        assertEquals(View.INVISIBLE, indicator.getVisibility());

        // getSharedValues maps each layer's uuid to its evaluated text, here built from the
        // coordinates set in the setup.
        layerSwitch("Where").performClick();
        // the layer's text, as drawn onto the video, tells where the phone is
        assertTrue(waitFor(() -> indicator.getVisibility() == View.VISIBLE
                && "At 48.8566° N, 2.3522° E".equals(service.getSharedValues().get("where"))
                && video.listenerList != null && "where".equals(video.listenerList.get(0).layerId)));
    }

    @Test
    public void aWebLayerSwitchPutsThePageOnTheVideoAndTakesItOff() throws Exception {
        CompoundButton layer = layerSwitch("Page 1");

        layer.performClick();
        // Placed as one surface whose source targets the layer's uuid; the id goes to
        // activeWebLayers, and the picture with the same id stays unchecked.
        assertTrue("on", waitFor(() -> video.activeSurfaces.size() == 1
                && video.activeSurfaces.get(0).source.target.equals("page1")
                && state().activeWebLayers.contains(storedWeb("page1").getId()) && layer.isChecked()
                && !layerSwitch("Picture").isChecked()));
        // the page's view is asked to load it
        assertTrue(waitFor(() -> storedWeb("page1").getUrl().equals(
                Shadows.shadowOf(video.activeSurfaces.get(0).webView).getLastLoadedUrl())));
        // The second click removes the surface and empties activeWebLayers.
        layer.performClick();
        assertTrue("off", waitFor(() -> video.activeSurfaces.isEmpty() && state().activeWebLayers.isEmpty()
                && !layer.isChecked()));
    }

    @Test
    public void aWebLayerPastTheFifthShowsTheLimit() throws Exception {
        // Five pages fill the limit.
        for (int i = 1; i <= 5; i++) {
            layerSwitch("Page " + i).performClick();
        }
        // All five must be placed before the sixth is tried, so the refusal is checked against a
        // full set.
        assertTrue(waitFor(() -> video.activeSurfaces.size() == 5));
        layerSwitch("Page 6").performClick();
        // The expected message is the limit string formatted with 5 as a long.
        String limit = service.getString(R.string.weblayer_limit, 5L);
        assertTrue(waitFor(() -> main.snackbarText().equals(limit)));
        // Read right after the message appears: the sixth page was not added.
        assertEquals(5, video.activeSurfaces.size());
        // the refused page's switch shows it off again
        assertTrue(waitFor(() -> !layerSwitch("Page 6").isChecked()));
    }

    private CompoundButton layerSwitch(String name) {
        // Searches the decor view depth first for the first text view whose text equals the name.
        // The cast assumes that first match is the switch itself.
        return (CompoundButton) viewWithText(main.activity.getWindow().getDecorView(), name);
    }

    private StreamerUiState state() {
        // The state flow's current value, read again on every poll.
        return service.getUiStateFlow().getValue();
    }

    // Takes an ImageLayerConfig so web layers can go through it too; the instanceof check puts
    // each into its own box. Size 0.2 and position 0.5, 0.5 are the same for every layer stored
    // here.
    private static void storeLayer(ImageLayerConfig layer, String uuid, String name, int type, String url,
            String cacheUrl) {
        layer.setUuid(uuid);
        layer.setName(name);
        layer.setType(type);
        layer.setUrl(url);
        layer.setCacheUrl(cacheUrl);
        layer.setDisplaySize(0.2f);
        layer.setDisplayPosX(0.5f);
        layer.setDisplayPosY(0.5f);
        if (layer instanceof WebLayerConfig) {
            StreamerUtils.boxStore.boxFor(WebLayerConfig.class).put((WebLayerConfig) layer);
        } else {
            StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).put(layer);
        }
    }

    private static ImageLayerConfig stored(String uuid) {
        // Scans every stored image layer for the uuid; get() throws NoSuchElementException when
        // none matches, which fails the test at the lookup.
        return StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).getAll().stream()
                .filter(layer -> uuid.equals(layer.getUuid())).findFirst().get();
    }

    private static ImageLayerConfig storedWeb(String uuid) {
        // The same scan in the web box, returned as the supertype, which gives the web test getId,
        // getUuid and getUrl.
        return StreamerUtils.boxStore.boxFor(WebLayerConfig.class).getAll().stream()
                .filter(layer -> uuid.equals(layer.getUuid())).findFirst().get();
    }
}
