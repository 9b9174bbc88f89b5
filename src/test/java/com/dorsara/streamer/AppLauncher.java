/*
 * Runs a launch from start to finish on the test device and reports each step on standard output.
 * It installs the app, checks that the store is open and that a queued task runs, then resolves
 * the launcher activity through the package manager, builds it and saves its screenshot. If the
 * launcher starts StreamerActivity, it opens the main screen from that intent, prints its texts,
 * any message or toast and a summary of the service's UI state, and saves a second screenshot.
 * main runs the class through JUnit and exits with status 0 on success, 1 otherwise.
 */
package com.dorsara.streamer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.StreamerUiState;
import unnamed.StreamerUtils;
import unnamed.ValueCallback;

/**
 * The start command (mvn -q -Pstart test): starts the app under Robolectric as Android would from its manifest, on the
 * device that the tests' TestDevice gives (a back camera, the encoders, the microphone; camera and microphone granted),
 * prints what happens and what the screens show, and saves their screenshots: the launcher's, then the main screen's,
 * opened from the intent the launcher starts, bound to its service with the capture running. Not a test (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = {CodecInputSurface.class, ReadyCaptureSession.class})
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application application = TestDevice.installWithActivityContexts(false);
        System.out.println("application: " + application.getClass().getName() + " created, onCreate ran");
        System.out.println("database: " + (StreamerUtils.boxStore != null
                ? "store open, " + StreamerUtils.boxStore.getAllEntityClasses().size() + " entities" : "no store"));

        // A latch of one: the wait fails with an AssertionError if the queue does not run the task
        // within 10 s.
        CountDownLatch ran = new CountDownLatch(1);
        ValueCallback task = continuation -> {
            System.out.println("task queue: task ran on " + Thread.currentThread().getName());
            ran.countDown();
            return Unit.INSTANCE;
        };
        ((App) application).submitTask(task);
        if (!ran.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the queued task did not run");
        }

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(main, 0);
        // With no launcher, name is null, and Class.forName(null) throws NullPointerException; the
        // catch below ends the run quietly instead of failing it.
        String name = launchers.isEmpty() ? null : launchers.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("the launcher activity is not in the build yet: no screen to show");
            return;
        }
        // Building the activity drives it through create, start and resume; idling the main looper
        // then runs the work it posted, so the texts printed below are the laid-out ones.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        save(decor, "start.png");
        // This is the intent the launcher started, or null when it started nothing; the run then
        // ends after the first screenshot.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return;
        }
        System.out.println("started: " + next.getComponent().getClassName());
        // Only the main screen is followed further; any other target ends the run.
        if (!next.getComponent().getClassName().equals(StreamerActivity.class.getName())) {
            return;
        }
        // the main screen, opened from the launcher's intent: its service binds and the capture starts
        MainScreen screen = MainScreen.open(next, true);
        decor = screen.activity.getWindow().getDecorView();
        printTexts(decor);
        // An empty snackbar text means no message is shown.
        if (!screen.snackbarText().isEmpty()) {
            System.out.println("message: " + screen.snackbarText());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Reads the current state once. The video size is printed only when it is set, and radio
        // mode is marked as audio only.
        StreamerUiState state = screen.service.getUiStateFlow().getValue();
        System.out.println("service: bound, mode " + state.mode + (state.isRadioMode ? " (radio, audio only)" : "")
                + ", camera " + state.cameraId + (state.videoSize != null ? " " + state.videoSize : "")
                + ", streamer " + screen.service.streamer.getClass().getSimpleName()
                + ", streaming " + (state.streaming ? "on" : "off") + (state.muted ? ", muted" : ""));
        save(decor, "main.png");
        screen.close();
    }

    private static void save(View decor, String name) throws Exception {
        // createBitmap rejects a width or height of 0, so a view that was never laid out gives a
        // 1×1 image instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File shot = new File("screenshots/" + name);
        // Creates screenshots/ under the working directory when it is missing.
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + shot.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Only shown TextViews with text are printed. Button extends TextView, so the check labels
        // buttons apart from plain text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Walks the tree depth first, in child order, so the lines follow the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
