/*
 * Collects composables and small helpers. The composables follow Compose's changed-flag protocol:
 * each parameter gets a 3-bit group in an int, filled from the caller's flags or from changed and
 * changedInstance checks. The body may be skipped when every group reads unchanged, and remembered
 * objects are rebuilt only when their inputs changed or the slot is still empty. On exit a
 * restartable composable hands a restart object holding its arguments to the scope from
 * endRestartGroup. The plain helpers cover scroll orientation, punctuation classes, system-bar
 * layout flags, view parents, secure URL schemes and the device name.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.softvelum.larixbroadcaster.web.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.core.view.WindowCompat;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.gestures.Orientation;
import io.ktor.http.URLProtocol;
import unnamed.lifecycleutils.ny2;
import unnamed.lifecycleutils.PermissionState;

public abstract class ComposeUtils {

    public static final int defaultFlags = 0;
    public static ImageVector cachedStyle;

    public static final void showBottomSheet(
            int cacheWindow,
            Function2 highlightRegion,
            String colorStops,
            Function1 scaledBounds,
            boolean disabledColor,
            Function2 hueShift,
            int animationSpec,
            Composer composer,
            int changed,
            int default_1
    ) {
        // A null scaledBounds fails here with NullPointerException, before any group is started.
        scaledBounds.getClass();
        Composer $this$composed = composer;

        $this$composed.startRestartGroup(-433354444);

        // Group 0 (bits 1–3) gets 4 when cacheWindow differs from the remembered value and 2 when
        // it is the same; the caller's changed bits stay underneath.
        int slotTable = changed

        | ($this$composed.changed(cacheWindow) ?
                4 : 2);

        // Bit 0x2 of default_1 means highlightRegion was not supplied, so its group (bits 4–6) is
        // marked static with 0x30. Bits the caller already set in that group (changed & 0x30
        // non-zero) are kept without a check.
        if ((0x2 &
        default_1) != 0) {
            slotTable |= 0x30;
        }
        else if ((changed & 0x30) == 0) {
            slotTable |= $this$composed.changedInstance(highlightRegion) ?
                    0x20 : 0x10;
        }

        slotTable |= $this$composed.changed(colorStops) ?
                0x100 : 0x80;

        slotTable |= $this$composed.changedInstance(scaledBounds) ?
                0x800 : 0x400;

        slotTable |= $this$composed.changed(disabledColor) ?
                0x4000 : 0x2000;

        // Bits 0x20 and 0x40 of default_1 do the same for hueShift (group 0x70000) and
        // animationSpec (group 0x380000). animationSpec is compared whenever it is supplied, even
        // if the caller already set its bits.
        if ((0x20 &
        default_1) != 0) {
            slotTable |= 0x30000;
        }
        else if ((changed & 0x30000) == 0) {
            slotTable |= $this$composed.changedInstance(hueShift) ?
                    0x20000 : 0x10000;
        }

        if ((0x40 &
        default_1) != 0) {
            slotTable |= 0x180000;
        }
        else {
            slotTable |= $this$composed.changed(animationSpec) ?
                    0x100000 : 0x80000;
        }

        // The mask 0x92493 covers the middle bit of each of the seven groups plus the force bit
        // 0x1. The masked value equals 0x92492 only when every group reads same and the force bit
        // is clear, and only then may the composer skip. Example: if just colorStops changed, its
        // group holds 0x100 without the 0x80 bit, so the values differ and the body runs.
        if ($this$composed.shouldExecute((slotTable & 0x92493) !=
                0x92492, slotTable & 0x1)) {
            // Defaults are applied only inside the executed body. The restart object below
            // therefore gets the defaulted values (null, null, 6) on this path and the caller's
            // raw values when the body is skipped.
            if ((0x2 &
            default_1) != 0) {
                highlightRegion = null;
            }

            if ((0x20 &
            default_1) != 0) {
                hueShift = null;
            }

            if ((0x40 &
            default_1) != 0) {
                animationSpec = 6;
            }

            Modifier $this$m_u24default = m94.c(Modifier.Companion, 1.0f);
            f62 fetchBlockShape = new f62(5, animationSpec, 115);

            // True when the scaledBounds group is 0x800, meaning h(scaledBounds) returned true.
            // Only then, or when the slot holds Composer.Empty, is the holder rebuilt.
            boolean invalid = (slotTable & 0x1C00) ==
                    2048;

            // The holder wrapping scaledBounds with code 10 lives in this positional slot across
            // recompositions and is rebuilt only on the conditions in the comment above.
            Object it = $this$composed.rememberedValue();

            if (invalid ||
                    it == Composer.Companion.getEmpty()) {
                it = new ValueCallbackHolder(scaledBounds, (byte) 10);
                $this$composed.updateRememberedValue(it);
            }

            // The last three ints re-pack this method's 3-bit groups into w71.f's parameter
            // positions. For example, slotTable >> 6 & 0xe moves the colorStops group from bits
            // 7–9 to bits 1–3, the slot of w71.f's first argument, where colorStops is passed.
            w71.f(colorStops, (Function1) it, $this$m_u24default, false, false, null, rh5.a0(-1924974258, new LabelTextContent(cacheWindow, (byte) 3), $this$composed), highlightRegion, null, hueShift, disabledColor, null, fetchBlockShape, null, true, 0, 0, null, null, $this$composed,
                    slotTable >> 6 & 0xe | 0x180180 | slotTable << 18 & 0x1c00000,
                    slotTable >> 9 & 0x380 | 0xc00000 | slotTable >> 3 & 0x1c00, 8212280);
        }
        else {
            $this$composed.skipToGroupEnd();
        }

        // endRestartGroup returns null when the group needs no restart, and then no restart object
        // is built.
        ScopeUpdateScope endRestartGroup = $this$composed.endRestartGroup();

        if (endRestartGroup != null) {
            // The caller's original changed and default_1 are stored, not the computed slotTable.
            endRestartGroup.updateScope(new ShowBottomSheetRestart(cacheWindow, highlightRegion, colorStops, scaledBounds, disabledColor, hueShift, animationSpec, changed, default_1));
        }
    }

    public static final void requestCameraPermission(SourceListViewModel cache, Function0 launchRequest, Composer composer, int changed) {
        // Both arguments are dereferenced first, so a null one fails before the restart group
        // starts.
        cache.getClass();
        launchRequest.getClass();
        Composer $this$composed = composer;
        $this$composed.startRestartGroup(1513148644);

        // cache takes bits 1–3. launchRequest takes bits 4–6 and is checked only when the caller
        // left those bits at zero.
        int slotTable = changed |
                ($this$composed.changedInstance(cache) ?
                        0x4
                        : 0x2);

        if ((changed & 0x30) == 0) {
            slotTable |= $this$composed.changedInstance(launchRequest) ?
                    0x20 : 0x10;
        }

        // Skipping is allowed only when the masked value is 0x12: both groups read same and the
        // force bit is clear.
        if ($this$composed.shouldExecute((slotTable & 0x13) != 0x12, slotTable & 0x1)) {
            String CAMERA = "android.permission.CAMERA";
            Context requester = (Context) $this$composed.consume(rc.b);

            State d2 = y71.l(cache.uiState, SourceListViewModel.initialUiState(), $this$composed, 0x40);

            // The cache term is true when its group reads 0x4 (different) or changedInstance
            // reports a change. The non-short-circuit | keeps the changedInstance call on
            // requester running every time, so the composer's checks happen in the same order on
            // each pass.
            boolean invalid = ((slotTable & 0xE) ==
                    0x4 || $this$composed.changedInstance(cache)) | $this$composed.changedInstance(requester);

            Object it = $this$composed.rememberedValue();

            // The FetchBlock built from cache and the context is kept until either changes, then
            // handed to t12.f with Unit.INSTANCE.
            if (invalid ||
                    it == Composer.Companion.getEmpty()) {
                it = new FetchBlock(cache, requester, null, (byte) 14);
                $this$composed.updateRememberedValue(it);
            }

            t12.f((Function2) it, $this$composed, Unit.INSTANCE);

            // Permission state for the CAMERA permission string. It feeds the second remembered
            // effect and is also the key given with it to t12.f.
            PermissionState requester_uCAMERA = ByteKeyedAction.C(CAMERA, $this$composed);

            // Rebuilt when the permission state object changed or launchRequest's group reads 0x20
            // (different).
            invalid = $this$composed.changed(requester_uCAMERA) | (slotTable & 0x70) ==
                    0x20;

            it = $this$composed.rememberedValue();

            if (invalid ||
                    it == Composer.Companion.getEmpty()) {
                it = new PermissionRequestEffect(requester_uCAMERA, launchRequest, null, (byte) 2);
                $this$composed.updateRememberedValue(it);
            }

            t12.f((Function2) it, $this$composed, requester_uCAMERA);

            it = $this$composed.rememberedValue();

            // Created once holding false and kept for this call site. BackPressHandler,
            // PermissionTopBar and StreamSettingsContent all receive this same MutableState.
            if (it == Composer.Companion.getEmpty()) {
                Boolean bool = Boolean.FALSE;
                it = m53.B(bool);
                $this$composed.updateRememberedValue(it);
            }

            MutableState induLauncher = (MutableState) it;

            boolean enabled = (slotTable & 0x70) ==
                    0x20;

            it = $this$composed.rememberedValue();

            if (enabled ||
                    it == Composer.Companion.getEmpty()) {
                BackPressHandler backPressHandler = new BackPressHandler(launchRequest, induLauncher, (byte) 4);
                it = backPressHandler;
                $this$composed.updateRememberedValue(backPressHandler);
            }

            tl5.a(false, (Function0) it, $this$composed, 0x0, 0x1);

            // Both branches open and close a replace group with distinct keys, so the slot table
            // tells the rationale content apart from its absence when showRationale flips.
            if (((ListState) d2.getValue()).showRationale) {
                $this$composed.startReplaceGroup(-1764674853);
                enabled = (slotTable & 0x70) ==
                        0x20;

                it = $this$composed.rememberedValue();

                if (enabled ||
                        it == Composer.Companion.getEmpty()) {
                    LaunchRequestAction launchRequestAction = new LaunchRequestAction(launchRequest, (byte) 2);
                    it = launchRequestAction;
                    $this$composed.updateRememberedValue(launchRequestAction);
                }

                oi5.a((Function0) it, rh5.a0(1341375671, new ComposeLambda(launchRequest, (byte) 12), $this$composed), null, null, h65.a0, null, h65.b0, null, 0L, 0L, 0L, 0L,
                        null, $this$composed, 0x186030,

                        0, 16300);

                $this$composed.endReplaceGroup();
            }
            else {
                $this$composed.startReplaceGroup(-1764026178);
                $this$composed.endReplaceGroup();
            }

            // StreamSettingsContent receives the shared flag, the view model and the state d2 read
            // above, so it sees the same showRationale source.
            v53.b(null, rh5.a0(-1344205656,
                            new PermissionTopBar(induLauncher, launchRequest), $this$composed), null, null, null, 0x0, 0L, 0L, null,

                            rh5.a0(-281093453, new StreamSettingsContent(induLauncher, cache, d2, (byte) 1), $this$composed),

                            $this$composed, 805306416, 509
            );
        }
        else {
            $this$composed.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $this$composed.endRestartGroup();

        if (endRestartGroup != null) {
            // As in showBottomSheet, the caller's changed value is stored rather than slotTable.
            endRestartGroup.updateScope(new RequestCameraPermissionRestart(cache, launchRequest, changed, (byte) 9));
        }

    }

    /**
     * No restart group is opened here, so this runs inside the caller's group and takes no changed
     * flags.
     */
    public static final void showCameraPreview(final SourceListViewModel vm, final MutableState mirrorState, final RenderBlock activity, final Composer composer) {

        // Uses | so both h calls always run; the callback is rebuilt when either returns true or
        // the slot holds Composer.Empty.
        boolean shouldProcess =
                composer.changedInstance(vm) |
                composer.changedInstance(activity);

        Object shouldLaunch = composer.rememberedValue();

        if (shouldProcess ||
                shouldLaunch == Composer.Companion.getEmpty()) {
            shouldLaunch = new DeferredAction(vm, activity, (byte) 20);
            composer.updateRememberedValue(shouldLaunch);
        }

        // The remembered DeferredAction (code 20) over vm and activity is the Function0 handed to
        // t12.m.
        Function0 permissionLauncher = (Function0) shouldLaunch;

        Modifier modifier = t12.m(Modifier.Companion, false, null, permissionLauncher, 0xF);

        a81.g(rh5.a0(524491921, new LambdaAdapter(activity, (byte) 5), composer),
                modifier, null, null, rh5.a0(-1372981396, new VideoSettingsContent(mirrorState, activity, vm, (byte) 23), composer), null, composer, 196614, 0x1DC);

    }

    // Copies every child of the group into a path or group node: the served createGroupComponent, which builds the
    // same path and group components in child order.
    public static final void addVectorNodes(GroupComponent $this$addVectorNodes, VectorGroup group) {
        VectorPainterKt.createGroupComponent($this$addVectorNodes, group);
    }

    public static final float convertUnitToFloat(long nanos, Orientation unit) {
        // A null unit throws here.
        unit.getClass();

        // Orientation.Vertical has ordinal 0 and goes to ny2.f, and Horizontal has ordinal 1 and
        // goes to ny2.e. Any other ordinal calls t11.d and, if that returns, yields 0.0f.
        int ordinal = unit.ordinal();

        if (ordinal != 0) {
            if (ordinal == 1) {
                return ny2.e(nanos);
            }
            t11.d();
            return 0.0f;
        }

        return ny2.f(nanos);

    }

    public static boolean isPunctuation(int charCode) {

        int charType = Character.getType(charCode);

        // The seven codes are Character's punctuation categories: 20 DASH, 21 START, 22 END, 23
        // CONNECTOR, 24 OTHER, 29 INITIAL_QUOTE and 30 FINAL_QUOTE _PUNCTUATION. For example, '('
        // (START) and '_' (CONNECTOR) return true, while '+' is MATH_SYMBOL and returns false. The
        // int parameter is a code point, so supplementary characters are classified too.
        if (charType == 23 ||
                charType ==
                        20 || charType == 22 ||
                charType == 30 ||
                charType ==
                        29 || charType == 24 ||
                charType == 21) {
            return true;
        }

        return false;

    }

    public static void setLightSystemBars(Window window, boolean lightSystemBars) {

        // API 30 and up use WindowCompat.setDecorFitsSystemWindows, and older releases edit the decor view's
        // visibility flags directly.
        if (Build.VERSION.SDK_INT >= 30) {
            // android 11
            WindowCompat.setDecorFitsSystemWindows(window, lightSystemBars);
        }
        else {
            View systemUiVisibility = window.getDecorView();

            int slotTable = systemUiVisibility.getSystemUiVisibility();

            // 1792 is 0x700, the View.SYSTEM_UI_FLAG_LAYOUT_STABLE, _HIDE_NAVIGATION and
            // _FULLSCREEN bits, and -1793 is its bitwise complement. true clears those three bits
            // and false sets them, leaving every other visibility bit as read.
            systemUiVisibility.setSystemUiVisibility(lightSystemBars ?

                    slotTable & -1793 : slotTable | 1792);
        }

    }

    public static final ViewParent getDisjointParent(View view) {

        view.getClass();

        ViewParent parent = view.getParent();

        // A view with a real parent returns it. Only a parentless view falls back to the tag under
        // view_tree_disjoint_parent, and a missing or non-ViewParent tag gives null.
        if (parent != null) {
            return parent;
        }
        else {
            Object id = view.getTag(R.id.view_tree_disjoint_parent);
            if (id instanceof ViewParent) {
                return (ViewParent) id;
            } else
                return null;
        }
    }
    public static final boolean isSecureScheme(URLProtocol $this$isSecureScheme) {

        $this$isSecureScheme.getClass();

        String scheme = $this$isSecureScheme.getName();

        // Exact, case-sensitive comparison: "https" and "wss" give true, while "http", "ws" or
        // "HTTPS" give false.
        boolean cmp = scheme.equals("https");

        if (cmp ||
                scheme.equals("wss")) {
            return true;
        }

        return false;
    }


    public static final String getDeviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Joins the two build strings with one space, e.g. "Maker" and "P1" give "Maker P1";
        // nothing is trimmed or de-duplicated.
        return manufacturer + " " + model;
    }

    // The painter of an image vector, remembered per image and density: the served rememberVectorPainter.
    public static final VectorPainter rememberVectorPainter(final ImageVector image, final Composer composer_1) {
        return VectorPainterKt.rememberVectorPainter(image, composer_1, 0);
    }

    /** The changed flags a recomposition hands on to a restarted composable: the served updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * The video filter list's selection bar (shown while filters are selected): Delete, which asks to delete the
     * selected filters, and Select all while not every filter is selected. Inferred from FilterLambda's call.
     */
    public static void selectionBar(Action onDelete, boolean canSelectAll, Action onSelectAll, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1720310781);
        unnamed.mediautils.MediaDialogContents.textButton(onDelete, R.string.delete_action, composer);
        // The Select all button is added only when canSelectAll is true; Delete is composed on
        // every call.
        if (canSelectAll) {
            kotlin.jvm.functions.Function3<Object, Composer, Integer, kotlin.Unit> label = (row, rowComposer, rowChanged) -> {
                PrefFields.label("Select all").invoke(rowComposer, 0);
                return kotlin.Unit.INSTANCE;
            };
            ButtonRenderer.render(onSelectAll, Modifier.Companion, true, null, null, null, label, composer, 0, 0x1F8);
        }
        composer.endReplaceGroup();
    }
    /** The date and time of instant in zone (AmfWriter.toDateTimeValue under the name the licence parser calls it by). */
    public static DateTimeValue toDateTime(kotlin.time.Instant instant, kotlinx.datetime.TimeZone zone) {
        return AmfWriter.toDateTimeValue(instant, zone);
    }

    /**
     * A settings page's title text (SettingsLabelContent kind 7, pause_mode_title): the title as plain Text, as
     * SettingsPage.show's top bar shows its title. Inferred from that caller.
     */
    public static void SettingsTitle(String title, Composer composer, int changed) {
        TextComposable.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
