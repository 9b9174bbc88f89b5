package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.WebLayerConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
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
    public void twoLayersReorderedKeepTheirNewOrder() throws Exception {
        storeLayer("top", "Top", 2);
        storeLayer("bottom", "Bottom", 1);
        ViewRootForTest root = openOverlays();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Bottom")));

        clickOverflow(root);
        clickInWindow("Layers reorder");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Layers reorder")
                && Screens.texts(root).contains("Top")));
        // a long press on the lower row, then dragged above the upper one
        drag(root, "Bottom", "Top");
        // back asks whether to keep the new order; OK keeps it
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
        clickInWindow("OK");
        assertTrue("stored", MainScreen.waitFor(() -> stored("bottom").getZIndex() > stored("top").getZIndex()));
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Overlays")));
    }

    @Test
    public void anImageLayerAndATextLayerAddedInTheEditorAreStoredAndListed() throws Exception {
        ViewRootForTest root = openOverlays();
        addInEditor(root, "Add image", "Layer URL", "Logo", "https://127.0.0.1/logo.png");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Logo")
                && Screens.texts(root).contains("Add text")));

        addInEditor(root, "Add text", "Markup tutorial", "Caption", "On air <% time(HH:mm) %>");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Caption")
                && Screens.texts(root).contains("Logo")));

        ImageLayerConfig image = stored("Logo", true);
        assertEquals(0, image.getType());
        assertEquals("https://127.0.0.1/logo.png", image.getUrl());
        ImageLayerConfig text = stored("Caption", true);
        assertEquals(1, text.getType());
        assertEquals("On air <% time(HH:mm) %>", text.getUrl());
    }

    @Test
    public void aWebWidgetAddedInTheWidgetEditorIsStoredAndListed() throws Exception {
        ViewRootForTest root = openOverlays();
        addInEditor(root, "Add widget", "Web widget", "Clock page", "https://127.0.0.1/clock.html");
        assertTrue("stored", MainScreen.waitFor(() -> StreamerUtils.boxStore.boxFor(WebLayerConfig.class).getAll().stream()
                .anyMatch(web -> "Clock page".equals(web.getName()) && "https://127.0.0.1/clock.html".equals(web.getUrl()))));
        // back on the overlays page, which lists it
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Overlays")
                && Screens.texts(root).contains("Clock page")));
    }

    /** The top bar's overflow button: the clickable node with no text furthest right in the bar. */
    @SuppressWarnings("unchecked")
    private static void clickOverflow(ViewRootForTest root) throws InterruptedException {
        SemanticsNode best = null;
        for (SemanticsNode node : all(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getBoundsInRoot().getTop() < 300
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && (best == null || node.getBoundsInRoot().getLeft() > best.getBoundsInRoot().getLeft())) {
                best = node;
            }
        }
        ((Function0<Boolean>) best.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        popupSettle();
    }

    /** Clicks a menu item or a dialog button, which show in a window of their own. */
    @SuppressWarnings("unchecked")
    private static void clickInWindow(String text) throws Exception {
        for (View window : windows()) {
            ViewRootForTest popup = Screens.composeRoot(window);
            if (popup != null && Screens.texts(popup).contains(text)) {
                // the item itself: the smallest clickable node showing the text
                SemanticsNode item = null;
                for (SemanticsNode node : all(popup)) {
                    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)
                            && (item == null || node.getBoundsInRoot().getHeight() < item.getBoundsInRoot().getHeight())) {
                        item = node;
                    }
                }
                ((Function0<Boolean>) item.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                popupSettle();
                Screens.settle();
                return;
            }
        }
        throw new AssertionError("no window shows " + text);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }

    /**
     * Runs the main thread's work a bounded number of steps: while a popup shows, its window polls its place on every
     * frame, so the looper is never idle.
     */
    private static void popupSettle() throws InterruptedException {
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.shadows.ShadowLooper.shadowMainLooper();
        for (int i = 0; i < 300; i++) {
            if (looper.getNextScheduledTaskTime().isZero()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
            if (i % 25 == 0) {
                Thread.sleep(5);
            }
        }
    }

    /** Presses on the row showing from, holds it past the long-press time, moves it onto the row showing to and lets go. */
    private static void drag(ViewRootForTest root, String from, String to) throws InterruptedException {
        View view = root.getView();
        float x = centreX(node(root, from));
        float startY = centreY(node(root, from));
        float endY = node(root, to).getBoundsInRoot().getTop() - 4;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, startY, 0));
        // the press is taken up first, then held past the long-press time (its timer runs in real time)
        Screens.settle();
        Thread.sleep(700);
        Screens.settle();
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            float y = startY + (endY - startY) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            Screens.settle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        Screens.settle();
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
    }

    private static float centreX(SemanticsNode node) {
        return (node.getBoundsInRoot().getLeft() + node.getBoundsInRoot().getRight()) / 2;
    }

    private static float centreY(SemanticsNode node) {
        return (node.getBoundsInRoot().getTop() + node.getBoundsInRoot().getBottom()) / 2;
    }

    private static SemanticsNode node(ViewRootForTest root, String text) {
        for (SemanticsNode node : all(root)) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
                return node;
            }
        }
        throw new AssertionError("no node shows " + text + ": " + Screens.texts(root));
    }

    private static List<SemanticsNode> all(ViewRootForTest root) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root.getSemanticsOwner().getRootSemanticsNode(), nodes);
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }

    static void storeLayer(String uuid, String name, int zIndex) {
        ImageLayerConfig layer = new ImageLayerConfig();
        layer.setUuid(uuid);
        layer.setName(name);
        layer.setType(1);
        layer.setUrl(name);
        layer.setActive(true);
        layer.setZIndex(zIndex);
        layer.setDisplaySize(0.2f);
        StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).put(layer);
    }

    private static ImageLayerConfig stored(String name, boolean byName) {
        return StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).getAll().stream()
                .filter(layer -> name.equals(layer.getName())).findFirst().get();
    }

    private static ImageLayerConfig stored(String uuid) {
        return StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).getAll().stream()
                .filter(layer -> uuid.equals(layer.getUuid())).findFirst().get();
    }

    /** Presses the page's add button, waits for its editor (the form's text), types the name and URL and saves. */
    private static void addInEditor(ViewRootForTest root, String add, String form, String name, String url)
            throws Exception {
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains(add)));
        Screens.click(root, add);
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains(form)));
        Screens.type(root, 0, name);
        Screens.type(root, 1, url);
        Screens.click(root, "Save");
    }
}
