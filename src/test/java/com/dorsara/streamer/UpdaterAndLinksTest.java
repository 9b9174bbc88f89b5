/*
 * Drives the app's settings screens under Robolectric against local servers and checks what they
 * leave behind. serve starts a JDK HttpServer on a free loopback port, and its handler answers by
 * path suffix and records every request path in requests. stop shuts that server down after each
 * test. The updater tests point ApkUpdateSettings at the server, open the Support page through
 * supportPage and poll with MainScreen.waitFor until a dialog or text appears. The other tests
 * either hand a scan result back to SettingsActivity or store a LarixTuner in the object box
 * before opening the Tuner page, and then read the stored entities back.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.LarixTuner;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import licencestandin.LicenceServerStandIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApkUpdateSettings;
import unnamed.StreamerSettings;
import unnamed.StreamerUtils;

/** The support page's updater against a loopback update server, the QR scan of a settings link, the tuner page. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterAndLinksTest {
    /**
     * Set by serve and left null when a test starts no server, which is why stop checks it.
     */
    private HttpServer server;
    /**
     * The server's handler thread writes here while the test thread reads, hence a copy-on-write
     * list; it keeps every requested path, whether or not it matched.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 stops the server at once instead of waiting for open exchanges to
            // finish.
            server.stop(0);
        }
    }

    /** Serves the given files (end of the path → body) on a free loopback port and records each request's path. */
    private String serve(Map<String, byte[]> files) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // The first entry whose key ends the path answers, so keys are suffixes:
            // "/x-version.txt" matches "-version.txt". If two keys both end one path, which one
            // answers is not fixed, because Map.of has no defined iteration order.
            byte[] body = files.entrySet().stream().filter(f -> path.endsWith(f.getKey())).map(Map.Entry::getValue)
                    .findFirst().orElse(null);
            // A length of -1 sends the 404 with no body; a 200 carries the exact body length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closing here ends the exchange on the 404 path too, where no body stream was opened.
            exchange.close();
        });
        server.start();
        // The base URL has no trailing slash, and the app adds its own paths to it.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static ViewRootForTest supportPage(Application app) {
        // Grants the camera permission and allows package installs on the shadows, so both are
        // already in place when the settings screen opens.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ViewRootForTest root = Screens.openSettings();
        // After this click the callers only wait, so opening Support is what must start the
        // version check.
        Screens.click(root, "Support");
        return root;
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The version file answers 1.2.3 and the APK key carries that version, so the download
        // request must end in -1.2.3-web.apk; any other name gets a 404.
        byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);
        ApkUpdateSettings.setServerUrl(serve(Map.of(
                "-version.txt", "1.2.3\n".getBytes(StandardCharsets.UTF_8),
                "-1.2.3-web.apk", apk)));
        Application app = RuntimeEnvironment.getApplication();
        ViewRootForTest root = supportPage(app);
        assertTrue("the update dialog offers the download", MainScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(Screens.dialogRoot()).contains("Download")));
        Screens.click(Screens.dialogRoot(), "Download");
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        assertTrue("the installer is started", MainScreen.waitFor(() ->
                (install[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.dorsara.streamer.provider", install[0].getData().getAuthority());
        // The content URI's last segment names the file in the app's cache directory, so the
        // downloaded bytes can be compared with what the server sent.
        File file = new File(app.getCacheDir(), install[0].getData().getLastPathSegment());
        assertEquals("apk bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theInstalledVersionOffersNothing() throws Exception {
        // Only the version file is served; a request for any APK would get a 404 and would still
        // show up in requests.
        ApkUpdateSettings.setServerUrl(serve(Map.of(
                "-version.txt", "1.0".getBytes(StandardCharsets.UTF_8))));
        ViewRootForTest root = supportPage(RuntimeEnvironment.getApplication());
        assertTrue("the page names the version it got", MainScreen.waitFor(() -> Screens.texts(root).contains("1.0")));
        // Lets pending work finish before requests is inspected, so that a late APK request would
        // also be caught.
        Screens.settle();
        // The request list goes into the failure message, so a failed run shows every path that
        // was asked for.
        assertTrue("only the version is asked for: " + requests,
                requests.stream().allMatch(r -> r.endsWith("-version.txt")));
        assertFalse("no update dialog", ShadowDialog.getLatestDialog() != null
                && Screens.texts(Screens.dialogRoot()).contains("Download"));
    }

    @Test
    public void aScannedQrCodeImportsItsConnections() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        // The link is read off the page itself, so the scan result carries exactly what the app
        // encodes; the final assertion expects it to hold one connection, field.
        String link = Screens.groveLink(root);

        Screens.click(root, "Scan QR code");
        // The click must start the barcode scanner for a result, and this pops that request so its
        // intent can be answered.
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The reply mimics the scanner's: the decoded text under Intents.Scan.RESULT and the
        // format under RESULT_FORMAT.
        Intent scanned = new Intent().putExtra(Intents.Scan.RESULT, link).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        Shadows.shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, scanned);
        // the question counts the link's one connection
        assertTrue("the import question counts the connection", MainScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(Screens.dialogRoot()).stream().anyMatch(t -> t.contains("connections new: 1"))));
        Screens.importFromDialog();
        // An exact list proves the import added this one connection and nothing else.
        assertEquals(List.of("field srt://127.0.0.1:9000"), connections());
    }

    @Test
    public void theTunerPagesActivationReachesTheRefusingLicenceServer() throws Exception {
        // try-with-resources closes the licence server even when an assertion fails.
        try (LicenceServerStandIn licenceServer = new LicenceServerStandIn()) {
            licenceServer.trust();
            StreamerSettings.setServerHost(licenceServer.hostAndPort());
            LarixTuner stored = new LarixTuner();
            stored.setLicenseKey("test-key");
            StreamerUtils.boxStore.boxFor(LarixTuner.class).put(stored);
            ViewRootForTest root = Screens.openSettings();
            Screens.click(root, "Tuner");
            // the page's own Activate row (the first "Activate" is the stored tuner's switch)
            Screens.click(root, "Activate", 1);
            // The result is kept in shown so that a failure message can include the server's
            // requests and the texts of both the page and the dialog.
            boolean shown = MainScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && Screens.texts(Screens.dialogRoot()).contains("Http status 403"));
            assertTrue("the page shows the refusal: " + licenceServer.requests + " " + Screens.texts(root) + " "
                    + (ShadowDialog.getLatestDialog() == null ? "" : Screens.texts(Screens.dialogRoot())), shown);
            // Exactly one request, to the activate path, is expected.
            assertEquals(List.of("/api/v1/activate"), licenceServer.requests);
            // Only one tuner was stored, so get(0) is that tuner; a null expire date means the
            // refusal stored no licence.
            assertNull("no licence is granted", StreamerUtils.boxStore.boxFor(LarixTuner.class).getAll().get(0).getExpireDate());
            Screens.click(Screens.dialogRoot(), "OK");
            // getLatestDialog still returns the dismissed dialog, which is why isShowing is
            // checked instead of null.
            assertFalse("dismissed", ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aNameGivenOnTheTunerPageIsStoredAndShown() throws Exception {
        LarixTuner stored = new LarixTuner();
        stored.setLicenseKey("test-key");
        stored.setDeviceComment("Van 1");
        StreamerUtils.boxStore.boxFor(LarixTuner.class).put(stored);
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Tuner");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Van 1")));
        Screens.click(root, "Name");
        // Types into the dialog's first text field, index 0.
        Screens.type(Screens.dialogRoot(), 0, "Van 2");
        Screens.click(Screens.dialogRoot(), "OK");
        // The stored name is polled, not read once, because the write may land after the OK click
        // returns.
        assertTrue("the name is stored", MainScreen.waitFor(() ->
                "Van 2".equals(StreamerUtils.boxStore.boxFor(LarixTuner.class).getAll().get(0).getDeviceComment())));
        // the page shows the new name, and the rename dialog opened again offers it
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Van 2")
                && !Screens.texts(root).contains("Van 1")));
        // Reopening the rename dialog checks that it is filled from the new stored name.
        Screens.click(root, "Name");
        List<String> dialog = Screens.texts(Screens.dialogRoot());
        assertTrue(dialog.toString(), dialog.contains("Van 2"));
    }

    /**
     * Gives "name url" for each stored Connection, in the order the box returns them.
     */
    private static List<String> connections() {
        List<String> names = new ArrayList<>();
        for (Connection c : StreamerUtils.boxStore.boxFor(Connection.class).getAll()) {
            names.add(c.getName() + " " + c.getUrl());
        }
        return names;
    }
}
