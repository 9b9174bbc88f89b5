/*
 * Checks that the application Robolectric creates from the manifest is App and that its store and
 * task queue work. A Connection saved to the ObjectBox store reads back with every field it was
 * given. Submitting the same task twice makes it run twice within 10 s.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsara.streamer.entity.Connection;

import io.objectbox.Box;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StreamerUtils;
import unnamed.ValueCallback;

/** The app starts as the manifest's application: its store opens and its task queue runs what is submitted. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsWithItsStoreAndRunsSubmittedTasks() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();

        Box<Connection> box = StreamerUtils.boxStore.boxFor(Connection.class);
        Connection connection = new Connection();
        connection.setName("studio");
        connection.setUrl("srt://127.0.0.1:9000");
        connection.setMode(2);
        connection.setActive(true);
        connection.setLatency(2000);
        // put returns the id the store assigns, and get reads the record back by that id.
        long id = box.put(connection);
        Connection read = box.get(id);
        assertEquals("studio", read.getName());
        assertEquals("srt://127.0.0.1:9000", read.getUrl());
        assertEquals(2, read.getMode());
        assertTrue(read.isActive());
        assertEquals(2000, read.getLatency());

        // The latch counts 2 and one task object is submitted twice, so the wait succeeds only if
        // each submission runs once; a queue that dropped the repeat would time out.
        CountDownLatch ran = new CountDownLatch(2);
        ValueCallback task = continuation -> {
            ran.countDown();
            return Unit.INSTANCE;
        };
        app.submitTask(task);
        app.submitTask(task);
        assertTrue("queued tasks ran", ran.await(10, TimeUnit.SECONDS));
    }
}
