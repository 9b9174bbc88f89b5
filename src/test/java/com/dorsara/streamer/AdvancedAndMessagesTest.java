/*
 * Two Robolectric tests on a fresh test device. The first picks an idle timeout on the settings'
 * Connections page, checks that the app data store holds it as text, then opens the main screen
 * and waits until the bound service counts the same timeout in milliseconds. The second serves
 * app-info entries from a local server, points StreamerSettings at that server before the settings
 * open, and checks that the Messages page lists only the Android entries, in order. Any main
 * screen a test opened is closed after it.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsProperties;

import appinfostandin.AppInfoServerStandIn;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppDataStore;
import unnamed.RequestSettings;
import unnamed.StreamerSettings;

/**
 * The stream settings rows under the connections list (the idle timeout chosen there is the service's) and the menu's
 * messages, fetched from the app-info server when the menu resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class AdvancedAndMessagesTest {
    private Application app;
    private MainScreen main;

    @Before
    public void device() {
        // Runs before each test, so each test starts on a new device; app is the Application whose
        // data store the first test reads.
        app = TestDevice.installWithActivityContexts(false);
    }

    @After
    public void closeTheMainScreen() throws Exception {
        // main stays null in the messages test, so there is nothing to close after it.
        if (main != null) {
            main.close();
        }
    }

    @Test
    public void theIdleTimeoutChosenUnderTheConnectionsIsTheServices() throws Exception {
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Connections");
        // On failure the message shows every text on the page, so a missing row can be seen in the
        // report.
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Idle timeout 30s")));
        Screens.click(root, "Idle timeout 30s");
        // The stored value is the text "30"; the suspend read runs blocking inside each poll until
        // it matches.
        assertTrue("the idle timeout is stored", MainScreen.waitFor(() -> "30".equals(BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> RequestSettings.INSTANCE.getRequestText()
                        .read(AppDataStore.of(app), (Continuation) c)))));

        main = MainScreen.open(null, true);
        // 30 s as stored becomes 30 × 1000 = 30000 ms in the service.
        assertTrue("the service counts down 30 s", MainScreen.waitFor(() -> main.service.getIdleTimeoutMs() == 30000L));
    }

    @Test
    public void theMessagesPageListsWhatTheAppInfoServerServes() throws Exception {
        try (AppInfoServerStandIn server = new AppInfoServerStandIn()) {
            server.trust();
            // Two Android entries (update with order 2, news with order 1) and one iOS entry.
            server.serve("versioning", entry("update", 2, "android", "/news/7.1.html"),
                    entry("news", 1, "android", "/news/welcome.html"), entry("news", 3, "ios", "/news/ios.html"));
            // Set before the menu opens, because the messages are fetched when the menu resumes.
            StreamerSettings.setAppInfoHost(server.hostAndPort());
            ViewRootForTest root = Screens.openSettings();
            // The row carries the Disabled semantics until the fetch ends, so the click waits for
            // it to go.
            assertTrue("the Messages row takes clicks once the messages are in", MainScreen.waitFor(() ->
                    !Screens.clickable(root, "Messages").getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())));
            Screens.click(root, "Messages");
            assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("/news/7.1.html")));
            String texts = String.join("|", Screens.texts(root));
            // News (order 1) comes before update (order 2), so the list is sorted by order, not by
            // serving order.
            assertTrue(texts, texts.contains("news|/news/welcome.html|update|/news/7.1.html"));
            assertFalse("only the Android entries", texts.contains("/news/ios.html"));
        }
    }

    private static JSONObject entry(String type, int order, String platform, String path) throws Exception {
        // Builds one entry as the server serves it: type, order, a one-element platforms array and
        // path.
        return new JSONObject().put("type", type).put("order", order).put("platforms", new JSONArray().put(platform))
                .put("path", path);
    }
}
