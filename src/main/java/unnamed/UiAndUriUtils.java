/*
 * Holds Compose screens and URL helpers. The composables TransformSection, LabelText and
 * PositionedBox share one pattern: open a restart group, fold argument changes into a bit mask,
 * run or skip the body, and register a lambda that reruns the call with the same arguments. The
 * HeaderSink helpers build URLs: setPath and appendPathSegments set its pathSegments list,
 * joinPath and authorityOf turn fields into strings, and appendUriString writes the whole URL per
 * scheme. buildZoomSteps and findZoomIndex produce and search a list of zoom percentages.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class UiAndUriUtils implements EventCallbacks {
    /**
     * Shows the transform editor for a layer. It collects filterCallbacks.stateFlow as state,
     * starting from a default LayerState, and draws dialogs and a bottom sheet according to that
     * state's flags.
     */
    public static final void TransformSection(FilterCallbacks filterCallbacks, Action action, Composer composer, int i) {
        FilterCallbacks filterCallbacks2 = filterCallbacks;
        Action action2 = action;
        filterCallbacks.getClass();
        action.getClass();
        composer.startRestartGroup(-1309319203);
        // Bit 4 or 2 says whether filterCallbacks changed, and bit 32 or 16 whether action did;
        // bit 0 and the other bits come from the caller's i.
        int i3 = i | (composer.changedInstance(filterCallbacks2) ? 4 : 2) | (composer.changedInstance(action2) ? 32 : 16);
        if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            // Used until the flow emits: only the second flag is true, the name is empty, the ints
            // are 0 and the numeric fields are strings "1.0" or "0.0".
            LayerState layerState = new LayerState(false, true, false, false, false, "", 0, 0, "1.0", "1.0", "1.0", "1.0", "0.0", "0.0", "0.0", "1.0", "0.0", "0.0", "0.0", "1.0");
            State state = ConnectionUpdater2.collectAsState(filterCallbacks2.stateFlow, layerState, composer, 64);
            Object empty = ComposerConstants.empty;
            // (i3 & 14) == 4 means filterCallbacks changed, so each remembered
            // FilterCallbackAction is rebuilt with the new callbacks instead of being kept.
            boolean h0 = (i3 & 14) == 4 || composer.changedInstance(filterCallbacks2);
            Object remembered0 = composer.rememberedValue();
            if (h0 || remembered0 == empty) {
                remembered0 = new FilterCallbackAction(filterCallbacks2, (byte) 0);
                composer.updateRememberedValue(remembered0);
            }
            ButtonRenderer.render(false, (Action) remembered0, composer, 0, 1);
            // Each flag below opens its own replace group with a distinct key, and the false
            // branch opens an empty group, so the slot layout stays the same whether or not a
            // dialog shows.
            if (((LayerState) state.getValue()).closeSelf) {
                composer.startReplaceGroup(964964123);
                // (i3 & 112) == 32 means action changed, which rebuilds the ComposableBinder
                // wrapping it.
                boolean z = (i3 & 112) == 32;
                Object remembered = composer.rememberedValue();
                if (z || remembered == empty) {
                    remembered = new ComposableBinder(action2, (byte) 29);
                    composer.updateRememberedValue(remembered);
                }
                ListFactory.effect((Action) remembered, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(965004485);
                composer.endReplaceGroup();
            }
            if (((LayerState) state.getValue()).askForDiscardChanges) {
                composer.startReplaceGroup(965055480);
                boolean h = (i3 & 14) == 4 || composer.changedInstance(filterCallbacks2);
                Object remembered2 = composer.rememberedValue();
                if (h || remembered2 == empty) {
                    remembered2 = new FilterCallbackAction(filterCallbacks2, (byte) 3);
                    composer.updateRememberedValue(remembered2);
                }
                Action action3 = (Action) remembered2;
                boolean h2 = (i3 & 14) == 4 || composer.changedInstance(filterCallbacks2);
                Object remembered3 = composer.rememberedValue();
                if (h2 || remembered3 == empty) {
                    remembered3 = new FilterCallbackAction(filterCallbacks2, (byte) 4);
                    composer.updateRememberedValue(remembered3);
                }
                // The discard-changes dialog gets two callback actions, tags 3 and 4, each
                // remembered in its own slot in that order.
                ComposableLambdaFactory.discardChangesDialog(action3, (Action) remembered3, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(965283237);
                composer.endReplaceGroup();
            }
            if (((LayerState) state.getValue()).askForDelete) {
                composer.startReplaceGroup(965326823);
                String str = ((LayerState) state.getValue()).name;
                boolean h3 = (i3 & 14) == 4 || composer.changedInstance(filterCallbacks2);
                Object remembered4 = composer.rememberedValue();
                if (h3 || remembered4 == empty) {
                    remembered4 = new FilterCallbackAction(filterCallbacks2, (byte) 5);
                    composer.updateRememberedValue(remembered4);
                }
                // i5 works as a boolean: 1 when filterCallbacks changed, forcing the second delete
                // action to be rebuilt.
                int i5 = 0;
                Action action4 = (Action) remembered4;
                if ((i3 & 14) == 4 || composer.changedInstance(filterCallbacks2)) {
                    i5 = 1;
                }
                Object remembered5 = composer.rememberedValue();
                if (i5 != 0 || remembered5 == empty) {
                    remembered5 = new FilterCallbackAction(filterCallbacks2, (byte) 6);
                    composer.updateRememberedValue(remembered5);
                }
                // The delete dialog shows the layer name from the current state with the actions
                // tagged 5 and 6.
                Painter.deleteDialog(str, null, action4, (Action) remembered5, composer, 0, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(965570917);
                composer.endReplaceGroup();
            }
            if (((LayerState) state.getValue()).isInitialized) {
                composer.startReplaceGroup(967560745);
                // Once isInitialized is true, a bottom sheet shows content built from the current
                // state and the callbacks.
                SettingsUtil.BottomSheetDialog(null, ComposableLambdaFactory.rememberLambda(-344365627, new ComposeLambda2(state, filterCallbacks2, (byte) 21), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdaFactory.rememberLambda(-1376479654, new FilterLambda(state, filterCallbacks2, (byte) 15), composer), composer, 805306416, 509);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(968325701);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, it is given a lambda that reruns TransformSection with the same
        // callbacks, action and incoming mask i.
        ScopeUpdateScope s = composer.endRestartGroup();
        if (s != null) {
            s.updateScope(new ComposeLambda2(filterCallbacks2, action2, i, (byte) 22));
        }
    }

    /**
     * Draws a list item with the fixed labelSlot and a text lambda over str; bit 4 or 2 records
     * whether str changed.
     */
    public static final void LabelText(String str, Composer composer, int i) {
        str.getClass();
        composer.startRestartGroup(1757392976);
        int changed = i | (composer.changed(str) ? 4 : 2);
        // The body is skipped only when str is marked unchanged and bit 0 is clear.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ByteKeyedAction.item(null, false, false, ComposableSingletons.labelSlot, ComposableLambdaFactory.rememberLambda(2110955278, new TextLambda(str, (byte) 10), composer), null, null, null, composer, 27648, 231);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope s = composer.endRestartGroup();
        if (s != null) {
            s.updateScope(new TextLambda(str, i, (byte) 11));
        }
    }

    /**
     * Hosts an Android view inside a layout node whose modifier takes f and f2 and is sized from
     * the width and height of the Rect collected from dataSource, so the size follows each new
     * Rect.
     */
    public static final void PositionedBox(String str, float f, float f2, StateFlow dataSource, String str2, boolean z, Composer composer, int i, int i2) {
        StateFlow dataSource2 = dataSource;
        dataSource2.getClass();
        composer.startRestartGroup(-460491140);
        int i3 = i;
        // Each argument has a 3-bit slot: str 4/2, f 32/16, f2 256/128, dataSource 2048/1024 and
        // str2 16384/8192, with the higher value meaning changed.
        int changed = i3 | (composer.changed(str) ? 4 : 2) | (composer.changed(f) ? 32 : 16) | (composer.changed(f2) ? 256 : 128) | (composer.changed(dataSource2) ? 2048 : 1024) | (composer.changed(str2) ? 16384 : 8192);
        // Bit 32 of i2 means z was not passed; its slot is then marked with 196608, and z falls
        // back to false below.
        if ((i2 & 32) != 0) {
            changed |= 196608;
        } else {
            changed |= composer.changed(z) ? 131072 : 65536;
        }
        // 74899 holds bit 0 plus the unchanged bit of all six slots (2, 16, 128, 1024, 8192,
        // 65536); equality with 74898 means all six are unchanged and bit 0 is clear, the only
        // case that skips.
        if (composer.shouldExecute((changed & 74899) != 74898, changed & 1)) {
            if ((i2 & 32) != 0) {
                z = false;
            }
            // (changed >> 9) & 14 shifts dataSource's bits (2048/1024) down to 4/2, the first slot
            // that collectState reads.
            State n = ConnectionUpdater2.collectState(dataSource2, composer, (changed >> 9) & 14);
            Modifier modifier = CollectionArrays.size(m94.g(AlignmentCenter.instance, f, f2), ((Rect) n.getValue()).getWidth(), ((Rect) n.getValue()).getHeight());
            ContentPaddingValues measurePolicy = SelectionUtils.boxMeasurePolicy(Alignments.defaultAlignment, false);
            // The following steps create or reuse one layout node and set its measure policy,
            // locals, key hash and modifier; startReusableNode must be matched by the endNode
            // below.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposableRunner.materializeModifier(composer, modifier);
            ConfigDefaults.defaultValue.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeConstants.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(CompositionKeys.measurePolicy, composer, measurePolicy);
            ComposerUpdater.set(CompositionKeys.localMap, composer, locals);
            ComposerUpdater.set(CompositionKeys.keyHash, composer, Integer.valueOf(hashCode));
            ComposerUpdater.updateKeyHash(composer);
            ComposerUpdater.set(CompositionKeys.modifier, composer, materialized);
            // The view factory is rebuilt only when str2 (16384) or z (131072) is marked changed;
            // a defaulted z carries 196608, which does not match.
            boolean factoryChanged = ((changed & 57344) == 16384) | ((changed & 458752) == 131072);
            Object empty = ComposerConstants.empty;
            Object remembered = composer.rememberedValue();
            if (factoryChanged || remembered == empty) {
                remembered = new ActionHandler(str2, z, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            Function1 factory = (Function1) remembered;
            // The update lambda is rebuilt only when str is marked changed.
            boolean textChanged = (changed & 14) == 4;
            Object remembered2 = composer.rememberedValue();
            if (textChanged || remembered2 == empty) {
                remembered2 = new ViewUpdateLambda(str, (byte) 6);
                composer.updateRememberedValue(remembered2);
            }
            // Both functions keep their earlier instances while their inputs are unchanged, so
            // androidView gets the same objects across recompositions.
            IconResources.androidView(factory, null, (Function1) remembered2, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope s = composer.endRestartGroup();
        if (s != null) {
            // The restart lambda keeps the incoming i and i2, so a defaulted z is reapplied on
            // each rerun.
            s.updateScope(new PositionedBoxRestart(str, f, f2, dataSource2, str2, z, i3, i2));
        }
    }

    /**
     * Replaces headerSink.pathSegments with a mix of the old list and segments, chosen by two
     * flags. trailingEmpty needs more than one old segment, an empty string from ea0.J0 on them
     * and a non-empty segments. leadingEmpty needs more than one new segment, an empty string from
     * ea0.D0 on them and a non-empty old list.
     */
    public static final void appendPathSegments(HeaderSink headerSink, String... strArr) {
        List<String> segments = ArrayOf.asList(strArr);
        boolean leadingEmpty = true;
        boolean trailingEmpty = headerSink.pathSegments.size() > 1 && ((CharSequence) ea0.J0(headerSink.pathSegments)).length() == 0 && !segments.isEmpty();
        if (segments.size() <= 1 || ((CharSequence) ea0.D0(segments)).length() != 0 || headerSink.pathSegments.isEmpty()) {
            leadingEmpty = false;
        }
        List combined;
        // Each flag that holds sends its side through one more call (ea0.B0 on the old list,
        // ea0.A0 on the new) before ea0.O0 combines the two.
        if (trailingEmpty && leadingEmpty) {
            combined = ea0.O0(ea0.B0(headerSink.pathSegments), ea0.A0(segments));
        } else {
            List h = headerSink.pathSegments;
            if (trailingEmpty) {
                combined = ea0.O0(ea0.B0(h), segments);
            } else if (leadingEmpty) {
                combined = ea0.O0(h, ea0.A0(segments));
            } else {
                combined = ea0.O0(h, segments);
            }
        }
        headerSink.pathSegments = combined;
    }

    /**
     * Writes the URL for headerSink into sb: the protocol name, then a scheme-specific form.
     * mailto, tel, data and about add ":" and the host (mailto puts user info first) and return
     * with no fragment; file and every other scheme use "://", then path and query, then '#' and
     * the fragment when that is non-empty.
     */
    public static final void appendUriString(HeaderSink headerSink, StringBuilder sb) {
        try {
            sb.append((CharSequence) headerSink.getProtocol().name);
            String protocolName = headerSink.getProtocol().name;
            switch (protocolName) {
                case "mailto": {
                    StringBuilder sb2 = new StringBuilder();
                    String user = headerSink.user;
                    String password = headerSink.password;
                    if (user != null) {
                        sb2.append(user);
                        if (password != null) {
                            sb2.append(':');
                            sb2.append(password);
                        }
                        sb2.append("@");
                    }
                    String sb3 = sb2.toString();
                    String str = headerSink.host;
                    sb.append((CharSequence) ":");
                    sb.append((CharSequence) sb3);
                    sb.append((CharSequence) str);
                    return;
                }
                case "tel": {
                    String str3 = headerSink.host;
                    sb.append((CharSequence) ":");
                    sb.append((CharSequence) str3);
                    return;
                }
                case "data": {
                    String str4 = headerSink.host;
                    sb.append((CharSequence) ":");
                    sb.append((CharSequence) str4);
                    return;
                }
                case "file": {
                    String str5 = headerSink.host;
                    String path = joinPath(headerSink);
                    sb.append((CharSequence) "://");
                    sb.append((CharSequence) str5);
                    path.getClass();
                    if (path.length() <= 0 || !ClipSizeUtils.equalsChar(path.charAt(0), '/', false)) {
                        sb.append('/');
                    }
                    sb.append((CharSequence) path);
                    // The path is already written above, so an empty path is passed here along
                    // with the parameters and trailing query.
                    CharacterUtils.appendPathAndQuery(sb, "", headerSink.parameters, headerSink.trailingQuery);
                    break;
                }
                case "about": {
                    String str6 = headerSink.host;
                    sb.append((CharSequence) ":");
                    sb.append((CharSequence) str6);
                    return;
                }
                default: {
                    sb.append((CharSequence) "://");
                    sb.append((CharSequence) authorityOf(headerSink));
                    CharacterUtils.appendPathAndQuery(sb, joinPath(headerSink), headerSink.parameters, headerSink.trailingQuery);
                    break;
                }
            }
            if (headerSink.fragment.length() > 0) {
                sb.append('#');
                sb.append((CharSequence) headerSink.fragment);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Maps a width class index to a maximum width: 2 gives 840, 1 gives 600 and any other value
     * gives 0.
     */
    public static float resolveMaxWidth(int i) {
        Set sizeClasses = WidthSizeClass.entries;
        if (i == 2) {
            return 840.0f;
        }
        if (i == 1) {
            return 600.0f;
        }
        return 0.0f;
    }

    public static final boolean isSameValue(long value, long other) {
        return value == other;
    }

    /**
     * Fills the list with zoom levels in percent and returns the list size after the levels below 100%,
     * or 0 when there are none.
     */
    public static final int buildZoomSteps(ArrayList list, float minZoom, float maxZoom, boolean sticky) {
        ArrayList steps = new ArrayList<>();
        // Steps grow by a fixed ratio each time and stop before maxZoom; each is stored as a
        // truncated percent, with 1e-05 added so a product just under a whole number still
        // truncates up. For example, maxZoom 1.05 gives 101 and 103.
        for (double d = 1.0174796921026863; d < maxZoom - 1e-05F; d *= 1.0174796921026863) {
            steps.add(Integer.valueOf((int) (100.0 * d + 1e-05)));
        }
        // maxStep is appended unless the loop already ended on it, so the last step always equals
        // maxZoom in percent; the example above becomes 101, 103, 105.
        int maxStep = (int) (maxZoom * 100.0F);
        if (steps.isEmpty() || ((Number) steps.get(steps.size() - 1)).intValue() != maxStep) {
            steps.add(Integer.valueOf(maxStep));
        }
        int stepCount = steps.size();
        // The first entry is minZoom truncated to a percent, bumped by one if truncation left it
        // below minZoom; for example, 0.505 gives 50, and 0.5 < 0.505, so it becomes 51.
        list.add(Integer.valueOf((int) (minZoom * 100.0F)));
        if (((Number) list.get(0)).floatValue() / 100.0F < minZoom) {
            list.set(0, ((Number) list.get(0)).intValue() + 1);
        }
        int zoomOutCount;
        if (((Number) list.get(0)).intValue() < 100) {
            // The zoom-out part uses stepCount / 5 (integer division, at least 1) equal ratios
            // from minZoom up to 1. The last ratio would land on 100 itself, so the loop runs one
            // time fewer and 100 is added separately. For example, minZoom 0.5 with 10 steps gives
            // a ratio of 1.414 and one extra entry, 70.
            int zoomOutSteps = (int) Math.max(1.0, stepCount / 5);
            // With sticky, 100 is added stepCount / 10 times, at least once; without it, once.
            int oneRepeats = sticky ? (int) Math.max(1.0, stepCount / 10) : 1;
            double d = minZoom;
            double pow = Math.pow(1.0F / minZoom, 1.0 / zoomOutSteps);
            ByteTagged logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            ByteTagged.logVerbose(args);
            zoomOutSteps--;
            for (int i3 = 0; i3 < zoomOutSteps; i3++) {
                d *= pow;
                int value = (int) (d * 100.0);
                // Values that truncate to no more than the first entry are dropped, so every
                // zoom-out entry lies above the start.
                if (value > ((Number) list.get(0)).intValue()) {
                    list.add(Integer.valueOf(value));
                }
            }
            // zoomOutCount is taken before the 100 entries are added, so it counts the first entry
            // and the zoom-out levels only.
            zoomOutCount = list.size();
            for (int i3 = 0; i3 < oneRepeats; i3++) {
                list.add(Integer.valueOf(100));
            }
        } else {
            zoomOutCount = 0;
        }
        // repeats is stepCount / 15 rounded to the nearest whole number, at least 1; for example,
        // 40 steps give 2.67 + 0.5, which truncates to 3.
        int repeats = sticky ? (int) Math.max(1.0, (int) (stepCount / 15.0F + 0.5F)) : 1;
        int size2 = steps.size();
        int index = 0;
        while (index < size2) {
            Object o = steps.get(index);
            index++;
            int intValue = ((Number) o).intValue();
            list.add(Integer.valueOf(intValue));
            // Extra copies, repeats - 1 of them, follow the value itself and never the final step;
            // 300 is not repeated since 3 & 2 is not 0.
            if (intValue != ((Number) steps.get(steps.size() - 1)).intValue() && intValue % 100 == 0) {
                int multiple = intValue / 100;
                // whole power-of-two zoom levels are repeated
                if (multiple != 0 && (multiple & multiple - 1) == 0) {
                    int extra = repeats - 1;
                    for (int i5 = 0; i5 < extra; i5++) {
                        list.add(Integer.valueOf(intValue));
                    }
                }
            }
        }
        return zoomOutCount;
    }

    /**
     * Rounds f × 100 to an int, clamps it into the range built from the values returned by ea0.D0
     * and ea0.J0, then walks the list backward and returns the index of the last entry not above
     * that value, or -1. For entries 50, 75, 100, 100, 150 and a clamped 120, the walk passes 150
     * and stops at the second 100, returning 3.
     */
    public static final int findZoomIndex(List list, float f) {
        list.getClass();
        int rounded = BackgroundModifier.roundToInt(f * 100.0f);
        int first = ((Number) ea0.D0(list)).intValue();
        int last = ((Number) ea0.J0(list)).intValue();
        int clamped = AnimationUtils3.coerceIn(rounded, new IntStepRange(first, last, 1));
        ListIterator listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            if (((Number) listIterator.previous()).intValue() <= clamped) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    public static final String authorityOf(HeaderSink headerSink) {
        StringBuilder sb = new StringBuilder();
        String str = headerSink.user;
        String str2 = headerSink.password;
        if (str != null) {
            sb.append(str);
            if (str2 != null) {
                sb.append(':');
                sb.append(str2);
            }
            sb.append("@");
        }
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder(sb2);
        sb3.append(headerSink.host);
        int port = headerSink.port;
        if (!(port == 0 || port == headerSink.getProtocol().defaultPort)) {
            sb3.append(":");
            sb3.append(String.valueOf(headerSink.port));
        }
        return sb3.toString();
    }

    /**
     * Empty pathSegments give "". With exactly one element the result is "/" when ea0.D0 yields an
     * empty string, or else that value. Two or more go through ea0.I0 with separator "/".
     */
    public static final String joinPath(HeaderSink headerSink) {
        List h = headerSink.pathSegments;
        if (h.isEmpty()) {
            return "";
        }
        if (h.size() != 1) {
            return ea0.I0(h, "/", null, null, null, 62);
        } else if (((CharSequence) ea0.D0(h)).length() == 0) {
            return "/";
        } else {
            return (String) ea0.D0(h);
        }
    }

    /**
     * True only for scheme larix, host set, and a path that equals "/v1" after removeSuffix("/"). A
     * null path never matches.
     */
    public static final boolean isSetUri(Uri uri) {
        uri.getClass();
        ByteTagged logger = LoggerHolder.logger;
        uri.toString();
        Object[] args = new Object[0];
        logger.getClass();
        ByteTagged.logVerbose(args);
        String path = uri.getPath();
        // removeSuffix strips only one trailing slash, so "/v1/" matches but "/v1//" does not.
        String trimmed = path != null ? StringsKt.removeSuffix(path, "/") : null;
        return ObjectEquality.areEqual(uri.getScheme(), "larix") && ObjectEquality.areEqual(uri.getHost(), "set") && ObjectEquality.areEqual(trimmed, "/v1");
    }

    /**
     * str must not be null. A blank str gives emptyList(), and a lone "/" gives UrlPaths.root. Otherwise
     * the parts split on '/' are copied into a new ArrayList.
     */
    public static final void setPath(HeaderSink headerSink, String str) {
        List list;
        str.getClass();
        if (StringsKt.isBlank(str)) {
            list = CollectionsKt.emptyList();
        } else if (str.equals("/")) {
            list = UrlPaths.root;
        } else {
            List parts = StringsKt.split(str, new char[]{'/'}, false, 0);
            // The copy gives a mutable list, and a leading '/' yields an empty first segment:
            // "/a/b" becomes "", "a", "b".
            list = new ArrayList<>(parts);
        }
        list.getClass();
        headerSink.pathSegments = list;
    }

    /**
     * Compares the main looper with the current thread's looper; on a mismatch it passes a fixed
     * message to ErrorReporter.report.
     */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ErrorReporter.report("Must be called from the main thread.");
        }
    }

    /**
     * Both EventCallbacks methods do nothing here.
     */
    @Override
    public void onFirst() {
    }

    @Override
    public void onSecond() {
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown unwrapped. The
     * RuntimeException return type only lets callers write throw rethrow(th); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
    /** A summary line of a settings screen: the text as a settings row without a title. */
    public static final void SummaryText(String text, Composer composer, int changed) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    /** Whether uri can be opened: it has a scheme and an authority (a host), as an http(s) link has. */
    public static final boolean isValidUri(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Empty strings fail the same way as nulls, and an opaque URI such as "mailto:x" has no
        // host, so it is rejected.
        return scheme != null && scheme.length() > 0 && host != null && host.length() > 0;
    }
}
