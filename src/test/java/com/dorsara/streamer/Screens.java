package com.dorsara.streamer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

import com.dorsara.streamer.entity.Connection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StreamerUtils;

/** Reads and drives a Compose screen through its semantics, as a user would (texts, clicks, typing). */
final class Screens {
    private Screens() {
    }

    /** Runs the main thread's work and frames for a while; the stores answer on background threads. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A settings screen opened and settled (its menu). */
    static ViewRootForTest openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewRootForTest root = composeRoot(activity.getWindow().getDecorView());
        settle();
        return root;
    }

    /** The Compose root of the dialog shown last. */
    static ViewRootForTest dialogRoot() {
        ViewRootForTest root = composeRoot(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(root);
        return root;
    }

    /** Stores a connection, opens the grove page and returns the settings link it shows; the store is then emptied. */
    static String groveLink(ViewRootForTest root) throws Exception {
        Connection connection = new Connection();
        connection.setName("field");
        connection.setUrl("srt://127.0.0.1:9000");
        connection.setActive(true);
        StreamerUtils.boxStore.boxFor(Connection.class).put(connection);
        settle();
        click(root, "Grove");
        String[] link = new String[1];
        assertTrue("the page shows the settings link", MainScreen.waitFor(() ->
                (link[0] = texts(root).stream().filter(t -> t.contains("://set/v1")).findFirst().orElse(null)) != null));
        StreamerUtils.boxStore.boxFor(Connection.class).removeAll();
        return link[0];
    }

    /** Confirms the link's import dialog; true once a connection is stored. */
    static boolean importFromDialog() throws Exception {
        assertTrue("the link's import is offered", MainScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && texts(dialogRoot()).contains("Import")));
        click(dialogRoot(), "OK");
        return MainScreen.waitFor(() -> !StreamerUtils.boxStore.boxFor(Connection.class).getAll().isEmpty());
    }

    static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(ViewRootForTest root) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(root)) {
            texts.addAll(textsOf(node));
        }
        return texts;
    }

    /** Clicks the clickable node whose merged texts hold the given text, as a user can: only where it is enabled. */
    @SuppressWarnings("unchecked")
    static void click(ViewRootForTest root, String text) {
        SemanticsNode node = clickable(root, text);
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
            throw new AssertionError(text + " is disabled");
        }
        ((Function0<Boolean>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        settle();
    }

    /** The clickable node whose merged texts hold the given text. */
    static SemanticsNode clickable(ViewRootForTest root, String text) {
        return clickable(root, text, 0);
    }

    /** The index-th (from 0) clickable node whose merged texts hold the given text. */
    @SuppressWarnings("unchecked")
    static void click(ViewRootForTest root, String text, int index) {
        ((Function0<Boolean>) clickable(root, text, index).getConfig().get(SemanticsActions.INSTANCE.getOnClick())
                .getAction()).invoke();
        settle();
    }

    private static SemanticsNode clickable(ViewRootForTest root, String text, int index) {
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(node).contains(text)
                    && index-- == 0) {
                return node;
            }
        }
        throw new AssertionError("nothing to click shows " + text + ": " + texts(root));
    }

    /** The on/off state of each switch (or other toggle) the screen shows, in drawing order. */
    static List<ToggleableState> switches(ViewRootForTest root) {
        List<ToggleableState> states = new ArrayList<>();
        for (SemanticsNode node : nodes(root)) {
            ToggleableState state = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null);
            if (state != null) {
                states.add(state);
            }
        }
        return states;
    }

    /** Types the text into the index-th text field of the screen. */
    @SuppressWarnings("unchecked")
    static void type(ViewRootForTest root, int index, String text) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                fields.add(node);
            }
        }
        ((Function1<AnnotatedString, Boolean>) fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText())
                .getAction()).invoke(new AnnotatedString(text, Collections.emptyList()));
        settle();
    }

    /** Long-presses the node whose texts hold the text, as a user's long press does. */
    @SuppressWarnings("unchecked")
    static void longPress(ViewRootForTest root, String text) {
        for (SemanticsNode node : nodes(root)) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick()) && texts != null
                    && texts.stream().anyMatch(t -> t.getText().equals(text))) {
                ((Function0<Boolean>) node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing to long-press shows " + text + ": " + texts(root));
    }

    private static List<String> textsOf(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            text.forEach(t -> texts.add(t.getText()));
        }
        AnnotatedString edited = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edited != null) {
            texts.add(edited.getText());
        }
        return texts;
    }

    static List<SemanticsNode> nodes(ViewRootForTest root) {
        List<SemanticsNode> all = new ArrayList<>();
        collect(root.getSemanticsOwner().getRootSemanticsNode(), all);
        return all;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }
}
