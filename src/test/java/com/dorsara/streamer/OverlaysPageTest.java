/*
 * Drives the settings screen's Compose overlays page through its semantics tree, then reads the
 * layer store back. It covers reordering by long-press drag, adding picture, text and web layers
 * through their editors, and the layers preview drawn with native graphics. Each test opens a new
 * SettingsActivity and goes to Overlays. Menu items and dialog buttons appear in windows of their
 * own, so they are found through the window manager's view list and clicked by invoking their
 * semantics actions. While a popup shows, the main looper is never idle, so popupSettle runs a
 * bounded number of tasks instead of idling it.
 */
package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ImageItem;
import unnamed.OverlayPreview;
import unnamed.StreamerController;
import unnamed.StreamerUtils;

/**
 * The overlays page as a user drives it from the settings menu: its layers are listed, reordered, added, edited and
 * previewed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlaysPageTest {
    /**
     * Set before every test; storePicture writes its files under its cache directory.
     */
    private Application app;
    /**
     * Set by openOverlays and read by tests that press back or capture the window.
     */
    private SettingsActivity activity;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // The test device is installed before any store access or screen.
        TestDevice.install(app, false);
    }

    private ViewRootForTest openOverlays() {
        // setup runs the activity up to resumed; settle then lets the first composition land
        // before Overlays is clicked.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = Screens.composeRoot(activity.getWindow().getDecorView());
        Screens.settle();
        Screens.click(root, "Overlays");
        return root;
    }

    @Test
    public void twoLayersReorderedKeepTheirNewOrder() throws Exception {
        // Top at zIndex 2 and Bottom at 1, so Top starts above; the final check wants Bottom's
        // zIndex to exceed Top's.
        storeLayer("top", "Top", 2);
        storeLayer("bottom", "Bottom", 1);
        ViewRootForTest root = openOverlays();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Bottom")));

        // The reorder screen sits behind the overflow menu, whose items show in a popup window.
        clickOverflow(root);
        clickInWindow("Layers reorder");
        // The reorder screen is up once its title and the Top row both show.
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Layers reorder")
                && Screens.texts(root).contains("Top")));
        // a long press on the lower row, then dragged above the upper one
        drag(root, "Bottom", "Top");
        // back asks whether to keep the new order; OK keeps it
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Lets the confirmation dialog appear before its OK is looked up among the windows.
        Screens.settle();
        clickInWindow("OK");
        // Read back from the store, so only a saved order passes.
        assertTrue("stored", MainScreen.waitFor(() -> stored("bottom").getZIndex() > stored("top").getZIndex()));
        // The confirmation returns to the overlays page.
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Overlays")));
    }

    @Test
    public void anImageLayerAndATextLayerAddedInTheEditorAreStoredAndListed() throws Exception {
        ViewRootForTest root = openOverlays();
        // The image editor is recognised by its Layer URL label; the name and URL are typed into
        // fields 0 and 1.
        addInEditor(root, "Add image", "Layer URL", "Logo", "https://127.0.0.1/logo.png");
        // Once the editor closes, the list shows the new layer and the add buttons again.
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Logo")
                && Screens.texts(root).contains("Add text")));

        addInEditor(root, "Add text", "Markup tutorial", "Caption", "On air <% time(HH:mm) %>");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Caption")
                && Screens.texts(root).contains("Logo")));

        // Looked up by name, the only value the test chose.
        ImageLayerConfig image = stored("Logo", true);
        // The image editor stores type 0 and the text editor type 1; the text layer keeps its
        // markup in the URL field.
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
        // Web widgets are checked by name and URL in the separate web box.
        assertTrue("stored", MainScreen.waitFor(() -> StreamerUtils.boxStore.boxFor(WebLayerConfig.class).getAll().stream()
                .anyMatch(web -> "Clock page".equals(web.getName()) && "https://127.0.0.1/clock.html".equals(web.getUrl()))));
        // back on the overlays page, which lists it
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Overlays")
                && Screens.texts(root).contains("Clock page")));
    }

    @Test
    public void layersPreviewDrawsEachPictureAtItsRectOnTheCanvas() throws Exception {
        // a red square top-left at a quarter of the height, a blue 1:2 picture bottom-right at half of it
        storePicture("red", Color.RED, 64, 64, 0.25f, 0f, 1f);
        storePicture("blue", Color.BLUE, 32, 64, 0.5f, 1f, 0f);
        // A text layer. The wait below ends only at exactly two rects, so only the red and blue
        // pictures are expected to give layer items.
        storeLayer("caption", "Caption", 3);
        // a picture layer whose picture was never cached
        ImageLayerConfig missing = new ImageLayerConfig();
        missing.setUuid("missing");
        missing.setName("Missing");
        // A cache path whose file is never written.
        missing.setCacheUrl(new File(app.getCacheDir(), "missing.png").getPath());
        missing.setActive(true);
        StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).put(missing);
        // the rects the controller's own layer load gives them on the stream's 1280x720 canvas
        StreamerController controller = new StreamerController(OverlayPreview.INSTANCE, app);
        Map<String, androidx.compose.ui.geometry.Rect> rects = new HashMap<>();
        // Polled because the items arrive over time; each pass refills the map from the current
        // items, keyed by uuid.
        assertTrue("rects", MainScreen.waitFor(() -> {
            for (Object item : controller.getLayerItems().getValue()) {
                rects.put(((ImageItem) item).uuid,
                        (androidx.compose.ui.geometry.Rect) ((ImageItem) item).imageRect.getValue());
            }
            return rects.size() == 2;
        }));

        ViewRootForTest root = openOverlays();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Caption")));
        // The preview is opened from the overflow menu.
        clickOverflow(root);
        clickInWindow("Layers preview");
        View decor = activity.getWindow().getDecorView();
        // The preview counts as up once a blue pixel is drawn and the Caption row has gone from
        // the list.
        assertTrue("preview", MainScreen.waitFor(() -> count(shot(decor), Color.BLUE) > 0
                && !Screens.texts(root).contains("Caption")));
        Bitmap shot = shot(decor);
        // the canvas: the box of the screen's pixels that differ from its background (the bottom-right corner)
        int background = shot.getPixel(shot.getWidth() - 1, shot.getHeight() - 1);
        // Starts inverted, with left and top at the far edge and right and bottom at 0, so the
        // first differing pixel sets all four; right and bottom are exclusive, hence x + 1 and y +
        // 1.
        int left = shot.getWidth(), top = shot.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                if (shot.getPixel(x, y) != background) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        // Screen pixels per canvas unit: a box 640 pixels wide gives 0.5, and a 16:9 canvas must
        // then be 360 pixels high, within 2.
        float scale = (right - left) / 1280f;
        assertEquals("16:9 canvas", 720 * scale, bottom - top, 2);
        for (String name : new String[] {"red", "blue"}) {
            int colour = name.equals("red") ? Color.RED : Color.BLUE;
            androidx.compose.ui.geometry.Rect rect = rects.get(name);
            // Maps the rect from canvas units into the screenshot by scaling it, offsetting it by
            // the box's corner and rounding to whole pixels.
            int x0 = Math.round(left + rect.getLeft() * scale), y0 = Math.round(top + rect.getTop() * scale);
            int x1 = Math.round(left + rect.getRight() * scale), y1 = Math.round(top + rect.getBottom() * scale);
            // filled inside its rect, and its colour nowhere else
            int inside = 0;
            // The rect's one-pixel border is skipped, so rounding and blending at its edges don't
            // count.
            for (int y = y0 + 1; y < y1 - 1; y++) {
                for (int x = x0 + 1; x < x1 - 1; x++) {
                    inside += shot.getPixel(x, y) == colour ? 1 : 0;
                }
            }
            // Every interior pixel must match: a rect of 100x50 pixels needs 98x48 = 4704 matches.
            assertEquals(name, (x1 - x0 - 2) * (y1 - y0 - 2), inside);
            // The colour may cover at most the rect grown by one pixel each way, so it appears
            // nowhere else on the screen.
            assertTrue(name + " " + rect, count(shot, colour) <= (x1 - x0 + 1) * (y1 - y0 + 1));
        }

        // Back closes the preview, and the list with Caption shows again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Caption")));
    }

    private static Bitmap shot(View decor) {
        // Settles first so the capture shows the latest composition; drawing into a bitmap relies
        // on the class's native graphics mode.
        Screens.settle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap shot, int colour) {
        // Reads every pixel in one call and counts exact ARGB matches, so a blended edge pixel is
        // not counted.
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        return (int) java.util.Arrays.stream(pixels).filter(pixel -> pixel == colour).count();
    }

    /** A picture layer (type 0) with its picture cached as the layer editor caches it. */
    private void storePicture(String uuid, int colour, int width, int height, float size, float x, float y)
            throws Exception {
        // One file per picture, named by uuid in the cache directory.
        File file = new File(app.getCacheDir(), uuid + ".png");
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageLayerConfig layer = new ImageLayerConfig();
        layer.setUuid(uuid);
        layer.setName(uuid);
        layer.setCacheUrl(file.getPath());
        layer.setActive(true);
        // Size and position as given; the preview test reads the resulting rects from the
        // controller rather than working them out itself.
        layer.setDisplaySize(size);
        layer.setDisplayPosX(x);
        layer.setDisplayPosY(y);
        StreamerUtils.boxStore.boxFor(ImageLayerConfig.class).put(layer);
    }

    /** The top bar's overflow button: the clickable node with no text furthest right in the bar. */
    @SuppressWarnings("unchecked")
    private static void clickOverflow(ViewRootForTest root) throws InterruptedException {
        // Among clickable nodes without text whose top lies within 300 pixels of the root's top,
        // keeps the one furthest right.
        SemanticsNode best = null;
        for (SemanticsNode node : all(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getBoundsInRoot().getTop() < 300
                    && !node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && (best == null || node.getBoundsInRoot().getLeft() > best.getBoundsInRoot().getLeft())) {
                best = node;
            }
        }
        ((Function0<Boolean>) best.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // A popup follows the click, so the looper is stepped a bounded number of times rather
        // than idled.
        popupSettle();
    }

    /** Clicks a menu item or a dialog button, which show in a window of their own. */
    @SuppressWarnings("unchecked")
    private static void clickInWindow(String text) throws Exception {
        // The first window whose Compose root shows the text is used.
        for (View window : windows()) {
            // Windows without Compose content give null and are skipped.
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
                // popupSettle runs the click and lets the popup close; settle then finishes the
                // main content's work.
                popupSettle();
                Screens.settle();
                return;
            }
        }
        // No window showed the text.
        throw new AssertionError("no window shows " + text);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal is reached by reflection because its private mViews list holds the
        // root view of every window, popups and dialogs included.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied, so windows added or removed later don't change the list being iterated.
        return new ArrayList<>((List<View>) views.get(global));
    }

    /**
     * Runs the main thread's work a bounded number of steps: while a popup shows, its window polls its place on every
     * frame, so the looper is never idle.
     */
    private static void popupSettle() throws InterruptedException {
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.shadows.ShadowLooper.shadowMainLooper();
        // At most 300 steps, each running one task or, when nothing is scheduled, sleeping 5 ms;
        // every 25th step also sleeps, so work from other threads can arrive.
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
        // Four pixels above Top's row, so the dragged row is dropped above it.
        float endY = node(root, to).getBoundsInRoot().getTop() - 4;
        // One down time stamps every event, so the moves and the release belong to the same press.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, startY, 0));
        // the press is taken up first, then held past the long-press time (its timer runs in real time)
        Screens.settle();
        Thread.sleep(700);
        Screens.settle();
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // Ten equal steps: going from y 500 to 400, each move goes 10 pixels.
            float y = startY + (endY - startY) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            Screens.settle();
        }
        // Released at the drop point.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        Screens.settle();
    }

    private static boolean shows(SemanticsNode node, String text) {
        // A node without text gives null through the fallback rather than throwing.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
    }

    private static float centreX(SemanticsNode node) {
        return (node.getBoundsInRoot().getLeft() + node.getBoundsInRoot().getRight()) / 2;
    }

    private static float centreY(SemanticsNode node) {
        return (node.getBoundsInRoot().getTop() + node.getBoundsInRoot().getBottom()) / 2;
    }

    /**
     * Returns the first node, in depth-first order, showing exactly the text, or throws with every
     * text listed when none does.
     */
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
        // Flattens the semantics tree depth first, each parent before its children.
        collect(root.getSemanticsOwner().getRootSemanticsNode(), nodes);
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }

    /**
     * A type 1 text layer whose text is its name, active, at the given zIndex; no position is set.
     */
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

    /**
     * byName only selects this overload; it returns the first layer with the name, and get()
     * throws when none has it.
     */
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
        // Waits for the add button; after the editor's form label shows, field 0 takes the name,
        // field 1 the URL, and Save closes it.
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains(add)));
        Screens.click(root, add);
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains(form)));
        Screens.type(root, 0, name);
        Screens.type(root, 1, url);
        Screens.click(root, "Save");
    }
}
