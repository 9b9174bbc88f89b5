package com.dorsara.streamer;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.ViewRootForTest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppDataStore;
import unnamed.RequestSettings;

/** The stream settings rows under the connections list: the idle timeout chosen there is the service's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class AdvancedAndMessagesTest {
    private Application app;
    private MainScreen main;

    @Before
    public void device() {
        System.setProperty("robolectric.createActivityContexts", "true");
        app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, false);
    }

    @After
    public void closeTheMainScreen() throws Exception {
        if (main != null) {
            main.close();
        }
    }

    private ViewRootForTest settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        return root;
    }

    @Test
    public void theIdleTimeoutChosenUnderTheConnectionsIsTheServices() throws Exception {
        ViewRootForTest root = settings();
        Screens.click(root, "Connections");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Idle timeout 30s")));
        Screens.click(root, "Idle timeout 30s");
        assertTrue("the idle timeout is stored", MainScreen.waitFor(() -> "30".equals(BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> RequestSettings.INSTANCE.getRequestText()
                        .read(AppDataStore.of(app), (Continuation) c)))));

        main = MainScreen.open(null, true);
        assertTrue("the service counts down 30 s", MainScreen.waitFor(() -> main.service.getIdleTimeoutMs() == 30000L));
    }
}
