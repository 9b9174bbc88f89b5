/*
 * Round-trips settings through the two exchange paths. The first test stores a connection and
 * changes the data store, builds the export JSON with buildConfigJson, and then resets everything.
 * It feeds a copy of that JSON to StreamerService as a SettingsCommand and polls until the values
 * come back. The second test reads the link and the QR bitmap from StreamerControlViewModel's
 * state and decodes the bitmap with ZXing to match the link. It then clears the connections and
 * replays the link as a scanned event, followed by an import confirmation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dorsara.streamer.StreamerService;
import com.dorsara.streamer.entity.Connection;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import androidx.datastore.core.DataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.streamerservice.RemoteSyncMembersKt;
import unnamed.streamerservice.SettingsCommand;

/** Settings leave the app as JSON or as a link with its QR code, and come back from them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsExchangeTest {
    /**
     * Runs a suspend call to completion on this thread, so each setting write has finished before
     * the next line runs.
     */
    private static Object await(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Every connection stored here is active.
     */
    private static void put(String name, String url) {
        Connection connection = new Connection();
        connection.setName(name);
        connection.setUrl(url);
        connection.setActive(true);
        StreamerUtils.boxStore.boxFor(Connection.class).put(connection);
    }

    private static List<String> connections() {
        List<String> names = new ArrayList<>();
        for (Connection c : StreamerUtils.boxStore.boxFor(Connection.class).getAll()) {
            names.add(c.getName() + " " + c.getUrl());
        }
        return names;
    }

    @Test
    public void exportedSettingsComeBackThroughTheServiceQueue() throws Exception {
        // The service is created first because runCommand needs a running service to carry out the
        // import.
        StreamerService service = Robolectric.buildService(StreamerService.class).create().get();
        DataStore store = AppDataStore.of(RuntimeEnvironment.getApplication());
        put("studio", "rtmp://127.0.0.1/live/a");
        await((scope, c) -> DisplaySettings.INSTANCE.getGrid().set(store, true, (Continuation) c));
        await((scope, c) -> DisplaySettings.INSTANCE.getMarginPercent().set(store, 7, (Continuation) c));
        await((scope, c) -> RecordPrefs.recordFilePrefixPref.set(store, "cam", (Continuation) c));
        await((scope, c) -> RecordPrefs.reserveSpacePref.set(store, 1536, (Continuation) c));
        JSONObject exported = (JSONObject) await((scope, c) ->
                StreamerUtils2.Companion.buildConfigJson(store, Collections.emptyList(), (Continuation) c));

        // Each exported value is set to something else and the connections are removed, so only
        // the import can bring the exported values back.
        await((scope, c) -> DisplaySettings.INSTANCE.getGrid().set(store, false, (Continuation) c));
        await((scope, c) -> DisplaySettings.INSTANCE.getMarginPercent().set(store, 3, (Continuation) c));
        await((scope, c) -> RecordPrefs.recordFilePrefixPref.set(store, "", (Continuation) c));
        await((scope, c) -> RecordPrefs.reserveSpacePref.set(store, 0, (Continuation) c));
        StreamerUtils.boxStore.boxFor(Connection.class).removeAll();

        // The JSON is parsed again from its text, so the command gets a fresh object in the form
        // an exported file would arrive in.
        RemoteSyncMembersKt.runCommand(service, new SettingsCommand(service, new JSONObject(exported.toString()), null, (byte) 0));
        // the import goes on after the connections are stored: the display section comes later
        for (int i = 0; i < 100 && (connections().isEmpty()
                || !Integer.valueOf(7).equals(await((scope, c) -> DisplaySettings.INSTANCE.getMarginPercent().read(store, (Continuation) c)))
                || !Boolean.TRUE.equals(await((scope, c) -> DisplaySettings.INSTANCE.getGrid().read(store, (Continuation) c)))
                || !Integer.valueOf(1536).equals(await((scope, c) -> RecordPrefs.reserveSpacePref.read(store, (Continuation) c)))); i++) {
            // Up to 100 rounds of 50 ms; each round also runs the main looper, and the loop ends
            // once the connection and all three polled values are back.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("studio rtmp://127.0.0.1/live/a"), connections());
        assertEquals(true, await((scope, c) -> DisplaySettings.INSTANCE.getGrid().read(store, (Continuation) c)));
        assertEquals(7, await((scope, c) -> DisplaySettings.INSTANCE.getMarginPercent().read(store, (Continuation) c)));
        assertEquals("cam", await((scope, c) -> RecordPrefs.recordFilePrefixPref.read(store, (Continuation) c)));
        assertEquals(1536, await((scope, c) -> RecordPrefs.reserveSpacePref.read(store, (Continuation) c)));
    }

    @Test
    public void theSettingsLinkAndItsQrCodeCarryTheConnections() throws Exception {
        DataStore store = AppDataStore.of(RuntimeEnvironment.getApplication());
        put("field", "srt://127.0.0.1:9000");
        StreamerControlViewModel model = new StreamerControlViewModel(new DispatcherProvider(), store);
        ShareSettingsState state = model.getState().getValue();
        // The QR bitmap is made after the state first appears, so the state is polled, with the
        // main looper run, for up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && state.getQrCodeBitmap() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            state = model.getState().getValue();
        }
        String link = state.getStreamerUri();
        Bitmap qr = state.getQrCodeBitmap();
        // getPixels fills this array row by row with ARGB values, which RGBLuminanceSource takes
        // as input.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the pixels into luminance, HybridBinarizer turns that into
        // black and white, and QRCodeReader decodes the code to its text.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(link, scanned);

        StreamerUtils.boxStore.boxFor(Connection.class).removeAll();
        await((scope, c) -> model.handleEvent(new UriScannedEvent(scanned), (Continuation) c));
        // The scanned link must first raise the import question, so nothing is stored before the
        // confirmation below.
        assertTrue("a scanned settings link asks before it imports", model.getState().getValue().getShowImportDialog());
        await((scope, c) -> model.handleEvent(new ApplyImportEvent(true), (Continuation) c));
        // After ApplyImportEvent(true), the connection that was removed above is back exactly
        // once.
        assertEquals(List.of("field srt://127.0.0.1:9000"), connections());
    }
}
