/*
 * Runs the USB camera path under Robolectric with two shadows: CodecInputSurface, and
 * PermissionDialog, which holds the PendingIntent the service hands to requestPermission instead
 * of answering it. The first test turns the setting on through the data store, registers a fake
 * USB device and lets LauncherActivity choose UvcActivity. It then wires that activity to a
 * service it builds itself, gives it a preview surface through the view's surface callbacks and
 * answers the held permission request. Finally it starts and stops a stream against RtmpServer and
 * destroys the surface. The second test opens the camera directly and destroys the service, and
 * both tests check that no live uvc-frames thread is left.
 */
package com.dorsara.streamer;

import static com.dorsara.streamer.MainScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppDataStore;
import unnamed.Size2;
import unnamed.UvcConfig;
import unnamed.uvcservice.UvcServiceMembersKt;

/**
 * The USB camera: with the uvc_camera setting on and a camera attached, the launcher opens the UVC screen, its service
 * asks for the device's permission, opens the camera with a format of the driver's stand-in (stubs/uvc) once it is
 * granted, and the start button publishes to nginx-rtmp on loopback and stops again; leaving the screen releases the
 * camera, its USB connection and the surfaces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CodecInputSurface.class, UvcStreamTest.PermissionDialog.class})
public class UvcStreamTest {
    /** The system's permission dialog: it keeps the app's request, which the test answers as the user would. */
    @Implements(UsbManager.class)
    public static class PermissionDialog extends ShadowUsbManager {
        /**
         * The shadow writes this when the service asks, and the test's polling lambda reads it on
         * another thread, so it is volatile; it is null until the first request.
         */
        static volatile PendingIntent request;

        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent answer) {
            // Only keeps the PendingIntent and grants nothing; the test grants later by updating
            // the device and sending this intent itself.
            request = answer;
        }
    }

    private static <T extends android.view.View> T view(UvcActivity activity, String id) {
        // Looks the view id up by its resource name in the app's package.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    @Test
    public void theLauncherOpensTheUsbCameraWhichPublishesAndIsReleasedWithTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, false);
        // The Kotlin suspend setter is called through runBlocking, with the lambda's continuation
        // as its last argument, which is how Java invokes a suspend function.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                UvcConfig.INSTANCE.getUvcCameraEnabled().set(AppDataStore.of(app), true, (Continuation) c));
        UsbDevice camera = Shadow.newInstanceOf(UsbDevice.class);
        // The shadow-made UsbDevice has no name, so the name field is set by reflection to a USB
        // bus path.
        ReflectionHelpers.setField(camera, "mName", "/dev/bus/usb/001/002");
        UsbManager usb = app.getSystemService(UsbManager.class);
        // false registers the device without permission, so the service has to ask for it.
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(camera, false);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // Up to 200 rounds of 50 ms, about ten seconds in all; each round runs the main looper's
        // pending work and takes the next started activity, and the sleep is skipped once one is
        // found.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(launcher).getNextStartedActivity();
            Thread.sleep(next == null ? 50 : 0);
        }
        assertNotNull("the launcher opened a screen", next);
        assertEquals(UvcActivity.class.getName(), next.getComponent().getClassName());

        // the screen starts its service and binds to it once its preview surface exists
        Intent intent = new Intent(app, UvcService.class);
        // The service is built here, not by the activity, and is registered for bindService so
        // that the activity's bind receives this instance's binder.
        ServiceController<UvcService> controller = Robolectric.buildService(UvcService.class, intent).create();
        UvcService service = controller.get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UvcService.class),
                service.onBind(intent));
        UvcActivity activity = Robolectric.buildActivity(UvcActivity.class, next).setup().get();
        // The start intent the activity sent is replayed into the same controller, so
        // onStartCommand runs on the bound instance.
        controller.withIntent(Shadows.shadowOf(activity).getNextStartedService()).startCommand(0, 1);
        PreviewSurface preview = new PreviewSurface();
        SurfaceView view = view(activity, "preview_surface");
        // Every registered SurfaceHolder callback is told the surface exists, as the system would
        // do once the preview view is laid out.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview);
        }

        assertTrue("the service asks for the camera's permission", waitFor(() -> PermissionDialog.request != null));
        // Permission is granted on the shadow before the answer is sent, so the manager's own
        // state agrees with EXTRA_PERMISSION_GRANTED.
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(camera, true);
        PermissionDialog.request.send(app, 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, camera)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        assertTrue("the camera opens and the capture runs", waitFor(() -> service.getUiStateFlow().getValue().cameraActive
                && UvcServiceMembersKt.canStart(service)));
        // The resolution is compared as a Size2 value, so the check relies on its equality.
        assertEquals("the stored 640x480 is one of the camera's sizes", new Size2(640, 480),
                service.getUiStateFlow().getValue().targetResolution);

        try (RtmpServer server = new RtmpServer()) {
            // The stored connection uses the server's own port, so the publish can only reach this
            // server.
            MainScreen.storeActiveConnection("loopback", "rtmp://127.0.0.1:" + server.port + "/live/stream", c -> { });
            view(activity, "start_button").performClick();
            assertTrue(server.log(), waitFor(() -> server.log().contains("publish: name='stream'") && server.received() > 0));
            // A second click on the same button stops the stream that the first click started.
            view(activity, "start_button").performClick();
            assertTrue("the stream stops", waitFor(() -> !service.getUiStateFlow().getValue().streaming));
            assertTrue(server.log(), waitFor(() -> server.log().contains("disconnect")));
        }

        for (SurfaceHolder.Callback callback : Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            // Destroying the preview surface is what should make the service release the camera,
            // as the assertion below checks.
            callback.surfaceDestroyed(preview);
        }
        assertTrue("the camera, its USB connection and the surfaces are released", waitFor(() ->
                !service.getUiStateFlow().getValue().cameraActive && service.getUsbConnection() == null
                        && service.getPreviewSurface() == null && service.getTextureSurface() == null));
        // getAllStackTraces is a snapshot of the threads alive at this moment, so a frame thread
        // still running would be found by name.
        assertTrue("no frame thread is left", Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("uvc-frames") && thread.isAlive()));
    }

    @Test
    public void destroyingTheServiceWithTheCameraOpenReleasesTheCameraAndItsUsbConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, false);
        UsbDevice camera = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(camera, "mName", "/dev/bus/usb/001/002");
        // Here the device is registered with permission granted, so openCamera needs no permission
        // request.
        Shadows.shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(camera, true);
        ServiceController<UvcService> controller = Robolectric.buildService(UvcService.class).create();
        UvcService service = controller.get();
        // A preview surface is set before openCamera, so the camera opens with somewhere to draw.
        service.setPreviewSurface(new PreviewSurface().getSurface());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.openCamera(camera, (Continuation) c));
        assertTrue("the camera opens", service.getUiStateFlow().getValue().cameraActive);

        // The service is destroyed while the camera is still open, with no surface teardown first.
        controller.destroy();
        assertNull("the USB connection is closed", service.getUsbConnection());
        assertTrue("no frame thread is left", Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("uvc-frames") && thread.isAlive()));
    }
}
