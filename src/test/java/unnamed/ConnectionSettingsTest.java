/*
 * Checks ConnectionSettings against connections put straight into the object box and settings kept
 * in a DataStore. await runs each Kotlin suspend call to completion through runBlocking, so the
 * tests read and write settings strictly in order. names collects the names that getConnections
 * returns for a store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsara.streamer.entity.Connection;

import androidx.datastore.core.DataStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which stored connections a stream starts with, as the settings say. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionSettingsTest {
    /**
     * The raw Function2 receives the coroutine scope and the continuation, and the continuation is
     * passed on to the suspend call.
     */
    private static Object await(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static void put(String name, String url, boolean active) {
        Connection connection = new Connection();
        connection.setName(name);
        connection.setUrl(url);
        connection.setActive(active);
        StreamerUtils.boxStore.boxFor(Connection.class).put(connection);
    }

    /**
     * runBlocking returns Object, so the result is cast to a list of connections without a check.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(DataStore store) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (Connection c : (List<Connection>) await((scope, c) -> ConnectionSettings.INSTANCE.getConnections(store, (kotlin.coroutines.Continuation) c))) {
            names.add(c.getName());
        }
        return names;
    }

    @Test
    public void activeConnectionsByNameUpToTheMaximum() throws Exception {
        DataStore store = new DataStoreConfig().getValue(RuntimeEnvironment.getApplication());
        put("c", "srt://127.0.0.1:9000", true);
        put("a", "rtmp://127.0.0.1/live", true);
        put("0", "rtmp://127.0.0.1/off", false);
        put("b", "rist://127.0.0.1:5000", true);

        // Three connections are active; the inactive "0" is left out and the rest come in name
        // order, cut to two, so "c" is dropped until connMax is raised to 3.
        assertEquals(List.of("a", "b"), names(store));
        await((scope, c) -> ConnectionSettings.INSTANCE.getConnMax().set(store, 3, (kotlin.coroutines.Continuation) c));
        assertEquals(List.of("a", "b", "c"), names(store));
    }

    @Test
    public void onlyAnActiveWebConnectionCounts() {
        put("srt", "srt://127.0.0.1:9000", true);
        put("off", "https://127.0.0.1/whip", false);
        // An active srt connection and an inactive https one give false; adding an active http one
        // makes it true.
        assertFalse(ConnectionSettings.hasAnyConnection());
        put("whip", "http://127.0.0.1/whip", true);
        assertTrue(ConnectionSettings.hasAnyConnection());
    }

    @Test
    public void autostartDelayIsZeroUntilAutostartIsOn() throws Exception {
        DataStore store = new DataStoreConfig().getValue(RuntimeEnvironment.getApplication());
        // The delay reads 0 while autostart is off and 5 once it is turned on.
        assertEquals(0, await((scope, c) -> ConnectionSettings.INSTANCE.getAutostartDelay(store, (kotlin.coroutines.Continuation) c)));
        await((scope, c) -> ConnectionSettings.INSTANCE.getStreamingAutostart().set(store, true, (kotlin.coroutines.Continuation) c));
        assertEquals(5, await((scope, c) -> ConnectionSettings.INSTANCE.getAutostartDelay(store, (kotlin.coroutines.Continuation) c)));
    }
}
