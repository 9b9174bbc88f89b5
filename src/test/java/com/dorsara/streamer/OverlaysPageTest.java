package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.WebLayerConfig;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StreamerUtils;

/** The overlays page as a user drives it from the settings menu: its layers are listed, reordered, added and edited. */
@RunWith(RobolectricTestRunner.class)
public class OverlaysPageTest {
    private Application app;
    private SettingsActivity activity;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, false);
    }

    private ViewRootForTest openOverlays() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        Screens.click(root, "Overlays");
        return root;
    }

    @Test
    public void anImageLayerAndATextLayerAddedInTheEditorAreStoredAndListed() throws Exception {
        ViewRootForTest root = openOverlays();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Add image")));
        Screens.click(root, "Add image");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Layer URL")));
        Screens.type(root, 0, "Logo");
        Screens.type(root, 1, "https://127.0.0.1/logo.png");
        Screens.click(root, "Save");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Logo")
                && Screens.texts(root).contains("Add text")));

        Screens.click(root, "Add text");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Markup tutorial")));
        Screens.type(root, 0, "Caption");
        Screens.type(root, 1, "On air <% time(HH:mm) %>");
        Screens.click(root, "Save");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Caption")
                && Screens.texts(root).contains("Logo")));

        ImageLayerConfig image = stored("Logo");
        assertEquals(0, image.getType());
        assertEquals("https://127.0.0.1/logo.png", image.getUrl());
        ImageLayerConfig text = stored("Caption");
        assertEquals(1, text.getType());
        assertEquals("On air <% time(HH:mm) %>", text.getUrl());
    }

    @Test
    public void aWebWidgetAddedInTheWidgetEditorIsStoredAndListed() throws Exception {
        ViewRootForTest root = openOverlays();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Add widget")));
        Screens.click(root, "Add widget");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Web widget")));
        Screens.type(root, 0, "Clock page");
        Screens.type(root, 1, "https://127.0.0.1/clock.html");
        Screens.click(root, "Save");
        assertTrue("stored", MainScreen.waitFor(() -> StreamerUtils.boxStore.boxFor(WebLayerConfig.class).getAll().stream()
                .anyMatch(web -> "Clock page".equals(web.getName()) && "https://127.0.0.1/clock.html".equals(web.getUrl()))));
        // back on the overlays page, which lists it
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Overlays")
                && Screens.texts(root).contains("Clock page")));
    }

    private static ImageLayerConfig stored(String name) {
        return StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).getAll().stream()
                .filter(layer -> name.equals(layer.getName())).findFirst().get();
    }
}
