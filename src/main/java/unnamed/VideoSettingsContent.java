/*
 * Renders many small Compose fragments and one license-response check behind a single two-argument
 * function, picking the body by a byte `kind` fixed at construction. Each instance stores three
 * untyped values, and `invoke` casts them in the way its `kind` branch expects. Most branches
 * treat the two arguments as a `Composer` and changed-flags `Integer`. They either forward the
 * stored values to another composable or emit layout nodes, settings items and remembered
 * callbacks inline. Kind 13 instead takes a `Float` scroll position, and kind 24 takes a status
 * `String` and a `JSONObject` and returns a `LoadState`. Kind 21 delegates to `renderContent`,
 * which builds the video settings screen from a state holder and a view model.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.softvelum.larixbroadcaster.web.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import unnamed.mediautils.Dialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class stands in for many different lambdas. A caller must build it with a `kind` and three
 * values whose runtime types match the casts in that kind's branch of `invoke`, or the first
 * invocation fails with `ClassCastException`.
 */
public final class VideoSettingsContent implements Function2 {
    /**
     * Chosen once in a constructor and never changed afterwards. Values 0 through 24 each have
     * their own case in `invoke`, and any other value falls through to the `default` branch.
     */
    public final byte kind;
    /**
     * Meaning depends on `kind`. For example, kind 21 reads it as a `State` of
     * `VideoSettingsState`, kind 14 as the list of row items, and kind 13 as the mutable float
     * holder of the last applied position.
     */
    public final Object first;
    /**
     * For kind 21 this is the `VideoSettingsViewModel` that every settings callback is bound to.
     * For kinds 16 and 17 it is the `Function1` callback.
     */
    public final Object second;
    /**
     * For kind 21 this is the `MutableState` passed to the system-settings entry. For several
     * delegating kinds it is the dismiss or primary `Action`.
     */
    public final Object third;

    /**
     * Fixes `kind` at 12, so the stored view model, expanded-state delegate and action must line
     * up with the casts in case 12: first, second and third respectively.
     */
    public VideoSettingsContent(StreamerViewModel first, Action third, MutableState second) {
        this.kind = 12;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Builds the video settings screen body. While the state reports `loaded`, it composes, in
     * order: the main toggle, the note or the mode radio group, the optional system-settings
     * entry, the size selection, the optional encoder option, the codec selection, codec-specific
     * options and the advanced section. Otherwise it shows a progress indicator. Every conditional
     * branch opens and closes its own replace group, so the composer can swap slot contents when a
     * condition flips between recompositions.
     */
    private final Object renderContent(Object value, Object flags) {
        State uiState = (State) this.first;
        VideoSettingsViewModel settingsViewModel = (VideoSettingsViewModel) this.second;
        MutableState dialogVisible = (MutableState) this.third;
        Composer composer = (Composer) value;
        int changedFlags = (Integer) flags;
        // When the low two bits of the changed flags equal 2, the caller reports nothing changed,
        // and the composer may skip the body and jump to the group end in the else branch. Any
        // other value, or a composer that cannot skip, runs the whole body. The same test starts
        // every composing branch of `invoke`.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // `uiState.getValue()` is read again at every use rather than cached. Each read
            // therefore sees the state's current value and registers a read with the snapshot
            // system during composition.
            if (((VideoSettingsState) uiState.getValue()).loaded) {
                // The group key is a constant that tells this branch apart from the
                // progress-indicator branch keyed at the `else`. It is closed by the
                // `endReplaceGroup` just before that `else`.
                composer.startReplaceGroup(1483199769);
                boolean toggleEnabled = ((VideoSettingsState) uiState.getValue()).toggleEnabled;
                ComposableLambda toggleTitle = VideoSettingsItems.toggleTitle;
                ComposableLambda toggleSummary = ComposableLambdas.rememberComposableLambda(1514798185,
                        new StateSummaryContent(uiState, (byte) 7), composer);
                // Remember pattern used throughout: the stored callback is rebuilt only when the
                // view model instance differs from the one seen last time, or when the slot still
                // holds the composer's empty marker on first composition. Otherwise the same
                // callback object is reused, so the receiving item sees an unchanged argument.
                boolean viewModelChanged = composer.changedInstance(settingsViewModel);
                Object toggleCallback = composer.rememberedValue();
                Object empty = ComposerCompanion.empty;
                if (viewModelChanged || toggleCallback == empty) {
                    // The byte tells `VideoSettingsCallback` which view-model operation this
                    // toggle drives. Other items in this method use the values 0, 1, 3, 4, 5, 8, 9
                    // and 10 for their own callbacks.
                    toggleCallback = new VideoSettingsCallback(settingsViewModel, (byte) 2);
                    composer.updateRememberedValue(toggleCallback);
                }
                // The trailing two integers are forwarded changed-flag and default-mask values for
                // `ToggleButton`'s parameters. They are not derived from this method's own flags.
                SettingsUtil.ToggleButton(toggleEnabled, toggleTitle, null, false, toggleSummary, null,
                        (Function1) toggleCallback, composer, 196656, 92);
                // The enabled note and the mode radio group are mutually exclusive. Exactly one of
                // the two groups opens here on each pass.
                if (((VideoSettingsState) uiState.getValue()).toggleEnabled) {
                    composer.startReplaceGroup(1187527445);
                    SettingsItems.InfoItem(null, false, false, null, VideoSettingsItems.enabledNote,
                            ComposableLambdas.rememberComposableLambda(-755925698,
                                    new StateSummaryContent(uiState, (byte) 8), composer),
                            null, null, composer, 221232, 205);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1188043068);
                    // The current mode is passed as a plain `int` selection. `RadioGroupItem`
                    // receives `modeCallback` to report a new choice back to the view model.
                    int mode = ((VideoSettingsState) uiState.getValue()).mode;
                    ComposableLambda modeTitle = VideoSettingsItems.modeTitle;
                    ComposableLambda modeSummary = VideoSettingsItems.modeSummary;
                    ComposableLambda modeContent = ComposableLambdas.rememberComposableLambda(24865098,
                            new StateSummaryContent(uiState, (byte) 9), composer);
                    boolean modeChanged = composer.changedInstance(settingsViewModel);
                    Object modeCallback = composer.rememberedValue();
                    if (modeChanged || modeCallback == empty) {
                        modeCallback = new VideoSettingsCallback(settingsViewModel, (byte) 3);
                        composer.updateRememberedValue(modeCallback);
                    }
                    RadioItems.RadioGroupItem(null, false, modeTitle, modeSummary, modeContent, mode,
                            (Function1) modeCallback, composer, 200064, 83);
                    composer.endReplaceGroup();
                }
                // The system-settings entry exists only on API level 31 and above. On older
                // devices an empty group with a different key is still emitted, so the following
                // items keep a consistent group structure.
                if (Build.VERSION.SDK_INT >= 31) {
                    composer.startReplaceGroup(1188810194);
                    ComposableLambda systemTitle = VideoSettingsItems.systemSettingsTitle;
                    ComposableLambda systemSummary = VideoSettingsItems.systemSettingsSummary;
                    // Keyed on `dialogVisible` rather than the view model, because the action
                    // built here wraps only that state object.
                    boolean dialogChanged = composer.changed(dialogVisible);
                    Object openDialog = composer.rememberedValue();
                    if (dialogChanged || openDialog == empty) {
                        openDialog = new MutableStateAction(dialogVisible, (byte) 12);
                        composer.updateRememberedValue(openDialog);
                    }
                    SettingsItems.InfoItem(null, false, false, systemTitle, systemSummary, null, null,
                            (Action) openDialog, composer, 27648, 103);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1189225346);
                    composer.endReplaceGroup();
                }
                // A divider with default arguments (the zero and null values) separates the toggle
                // area from the size selection. The same call appears before the codec selection
                // and before the advanced section.
                VideoSettingsItems.divider(null, 0.0F, 0L, composer, 0);
                int size = ((VideoSettingsState) uiState.getValue()).size;
                BitrateModeTable encoderSettings = BitrateModeTable.INSTANCE;
                // `sizes()` is called twice. This list becomes the selectable values, and the loop
                // below builds a parallel label list from a second call. The two must yield the
                // same elements in the same order for labels to line up with values.
                List sizes = BitrateModeTable.sizes();
                ArrayList sizeLabels = new ArrayList<>();
                // Each size becomes a `NumberLabel` at the same index. For example, sizes 720 and
                // 1080 produce labels `NumberLabel(720)` and `NumberLabel(1080)` at positions 0
                // and 1.
                for (Number number : (List<Number>) BitrateModeTable.sizes()) {
                    int sizeValue = number.intValue();
                    sizeLabels.add(new NumberLabel(sizeValue));
                }
                ComposableLambda sizeTitle = VideoSettingsItems.sizeTitle;
                ComposableLambda sizeSummary = ComposableLambdas.rememberComposableLambda(197623485,
                        new StateSummaryContent(uiState, (byte) 10), composer);
                // Boxed to `Integer` because `SelectionItem` takes the selected value as an object
                // and compares it against the elements of `sizes`.
                Integer selectedSize = size;
                boolean sizeChanged = composer.changedInstance(settingsViewModel);
                Object sizeCallback = composer.rememberedValue();
                if (sizeChanged || sizeCallback == empty) {
                    sizeCallback = new VideoSettingsCallback(settingsViewModel, (byte) 4);
                    composer.updateRememberedValue(sizeCallback);
                }
                SettingsItems.SelectionItem(null, false, false, sizeTitle, false, sizeSummary, selectedSize, sizes,
                        sizeLabels, null, (Function1) sizeCallback, composer, 12585984, 0, 2167);
                // The encoder option appears only on API level 29 and above, and only when the
                // codec is AVC or HEVC. For example, a VP9 codec on API 33 takes the empty-group
                // branch.
                if (Build.VERSION.SDK_INT >= 29
                        && (CommonUtils.areEqual(((VideoSettingsState) uiState.getValue()).codec, "video/avc")
                                || CommonUtils.areEqual(((VideoSettingsState) uiState.getValue()).codec, "video/hevc"))) {
                    composer.startReplaceGroup(1190169699);
                    boolean encoderOptionEnabled = ((VideoSettingsState) uiState.getValue()).encoderOptionEnabled;
                    ComposableLambda encoderToggleTitle = VideoSettingsItems.encoderToggleTitle;
                    boolean encoderChanged = composer.changedInstance(settingsViewModel);
                    Object encoderCallback = composer.rememberedValue();
                    if (encoderChanged || encoderCallback == empty) {
                        encoderCallback = new VideoSettingsCallback(settingsViewModel, (byte) 5);
                        composer.updateRememberedValue(encoderCallback);
                    }
                    // The same view model is bound through callback variant 5. An info note
                    // follows the toggle inside the same group, so both appear and disappear
                    // together.
                    SettingsUtil.ToggleButton(encoderOptionEnabled, encoderToggleTitle, null, false, null, null,
                            (Function1) encoderCallback, composer, 48, 124);
                    SettingsItems.InfoItem(null, false, false, null, VideoSettingsItems.encoderNote, null, null, null,
                            composer, 24576, 239);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1190630018);
                    composer.endReplaceGroup();
                }
                VideoSettingsItems.divider(null, 0.0F, 0L, composer, 0);
                // True only when HEVC is selected and the state reports HEVC unsupported. It goes
                // into the third argument of `SelectionItem`, which every other selection item in
                // this method passes as `false`.
                boolean codecWarning = !((VideoSettingsState) uiState.getValue()).hevcSupported
                        && CommonUtils.areEqual(((VideoSettingsState) uiState.getValue()).codec, "video/hevc");
                ComposableLambda codecTitle = VideoSettingsItems.codecTitle;
                String codec = ((VideoSettingsState) uiState.getValue()).codec;
                // Codec values and labels come from the state and are expected to be parallel
                // lists, like the size values and labels above.
                List codecValues = ((VideoSettingsState) uiState.getValue()).codecValues;
                List codecLabels = ((VideoSettingsState) uiState.getValue()).codecLabels;
                boolean codecChanged = composer.changedInstance(settingsViewModel);
                Object codecCallback = composer.rememberedValue();
                if (codecChanged || codecCallback == empty) {
                    codecCallback = new VideoSettingsCallback(settingsViewModel, (byte) 8);
                    composer.updateRememberedValue(codecCallback);
                }
                SettingsItems.SelectionItem(null, false, codecWarning, codecTitle, false, null, codec, codecValues,
                        codecLabels, null, (Function1) codecCallback, composer, 3072, 0, 2291);
                // The labeled blocks build a switch with shared tails. HEVC and AVC compose their
                // own group and `break done`. VP8 and VP9 break out of the switch into the shared
                // summary group. Any other string breaks out of `unmatched` into an empty group.
                // Switching on a `String` requires a non-null codec, or `NullPointerException` is
                // thrown.
                String selectedCodec = ((VideoSettingsState) uiState.getValue()).codec;
                done: {
                    unmatched: {
                        // Trace for "video/x-vnd.on2.vp9": its `break` leaves the switch, control
                        // reaches the summary group, and `break done` skips the empty group. An
                        // unrecognized codec string instead takes `break unmatched` and lands on
                        // the empty group after this block.
                        switch (selectedCodec) {
                            case "video/hevc":
                                {
                                    // HEVC gets a summary text followed by two selection items,
                                    // bound through callback variants 0 and 1. Every value and
                                    // label list is read from the state at composition time.
                                    composer.startReplaceGroup(-1146100473);
                                    UiAndUriUtils.SummaryText(
                                            SettingsUtil.stringResource(R.string.hevc_summary, composer), composer, 0);
                                    ComposableLambda hevcPrimaryTitle = VideoSettingsItems.hevcPrimaryTitle;
                                    String hevcPrimary = ((VideoSettingsState) uiState.getValue()).hevcPrimary;
                                    List hevcPrimaryValues = ((VideoSettingsState) uiState.getValue()).hevcPrimaryValues;
                                    List hevcPrimaryLabels = ((VideoSettingsState) uiState.getValue()).hevcPrimaryLabels;
                                    boolean hevcPrimaryChanged = composer.changedInstance(settingsViewModel);
                                    Object hevcPrimaryCallback = composer.rememberedValue();
                                    if (hevcPrimaryChanged || hevcPrimaryCallback == empty) {
                                        hevcPrimaryCallback = new VideoSettingsCallback(settingsViewModel, (byte) 0);
                                        composer.updateRememberedValue(hevcPrimaryCallback);
                                    }
                                    SettingsItems.SelectionItem(null, false, false, hevcPrimaryTitle, false, null,
                                            hevcPrimary, hevcPrimaryValues, hevcPrimaryLabels, null,
                                            (Function1) hevcPrimaryCallback, composer, 3072, 0, 2295);
                                    // The secondary selection repeats the primary pattern with its
                                    // own fields. A separately remembered callback keeps the two
                                    // remembered slots independent.
                                    ComposableLambda hevcSecondaryTitle = VideoSettingsItems.hevcSecondaryTitle;
                                    String hevcSecondary = ((VideoSettingsState) uiState.getValue()).hevcSecondary;
                                    List hevcSecondaryValues =
                                            ((VideoSettingsState) uiState.getValue()).hevcSecondaryValues;
                                    List hevcSecondaryLabels =
                                            ((VideoSettingsState) uiState.getValue()).hevcSecondaryLabels;
                                    boolean hevcSecondaryChanged = composer.changedInstance(settingsViewModel);
                                    Object hevcSecondaryCallback = composer.rememberedValue();
                                    if (hevcSecondaryChanged || hevcSecondaryCallback == empty) {
                                        hevcSecondaryCallback = new VideoSettingsCallback(settingsViewModel, (byte) 1);
                                        composer.updateRememberedValue(hevcSecondaryCallback);
                                    }
                                    SettingsItems.SelectionItem(null, false, false, hevcSecondaryTitle, false, null,
                                            hevcSecondary, hevcSecondaryValues, hevcSecondaryLabels, null,
                                            (Function1) hevcSecondaryCallback, composer, 3072, 0, 2295);
                                    composer.endReplaceGroup();
                                    break done;
                                }
                            case "video/avc":
                                {
                                    // AVC shows no summary text, only the primary and secondary
                                    // selections, which use callback variants 9 and 10.
                                    composer.startReplaceGroup(-1147116994);
                                    ComposableLambda avcPrimaryTitle = VideoSettingsItems.avcPrimaryTitle;
                                    String avcPrimary = ((VideoSettingsState) uiState.getValue()).avcPrimary;
                                    List avcPrimaryValues = ((VideoSettingsState) uiState.getValue()).avcPrimaryValues;
                                    List avcPrimaryLabels = ((VideoSettingsState) uiState.getValue()).avcPrimaryLabels;
                                    boolean avcPrimaryChanged = composer.changedInstance(settingsViewModel);
                                    Object avcPrimaryCallback = composer.rememberedValue();
                                    if (avcPrimaryChanged || avcPrimaryCallback == empty) {
                                        avcPrimaryCallback = new VideoSettingsCallback(settingsViewModel, (byte) 9);
                                        composer.updateRememberedValue(avcPrimaryCallback);
                                    }
                                    SettingsItems.SelectionItem(null, false, false, avcPrimaryTitle, false, null,
                                            avcPrimary, avcPrimaryValues, avcPrimaryLabels, null,
                                            (Function1) avcPrimaryCallback, composer, 3072, 0, 2295);
                                    ComposableLambda avcSecondaryTitle = VideoSettingsItems.avcSecondaryTitle;
                                    String avcSecondary = ((VideoSettingsState) uiState.getValue()).avcSecondary;
                                    List avcSecondaryValues =
                                            ((VideoSettingsState) uiState.getValue()).avcSecondaryValues;
                                    List avcSecondaryLabels =
                                            ((VideoSettingsState) uiState.getValue()).avcSecondaryLabels;
                                    boolean avcSecondaryChanged = composer.changedInstance(settingsViewModel);
                                    Object avcSecondaryCallback = composer.rememberedValue();
                                    if (avcSecondaryChanged || avcSecondaryCallback == empty) {
                                        avcSecondaryCallback = new VideoSettingsCallback(settingsViewModel, (byte) 10);
                                        composer.updateRememberedValue(avcSecondaryCallback);
                                    }
                                    SettingsItems.SelectionItem(null, false, false, avcSecondaryTitle, false, null,
                                            avcSecondary, avcSecondaryValues, avcSecondaryLabels, null,
                                            (Function1) avcSecondaryCallback, composer, 3072, 0, 2295);
                                    composer.endReplaceGroup();
                                    break done;
                                }
                            case "video/x-vnd.on2.vp8":
                                break;
                            case "video/x-vnd.on2.vp9":
                                break;
                            default:
                                break unmatched;
                        }
                        // VP8 and VP9 only show a summary
                        composer.startReplaceGroup(-1144987759);
                        UiAndUriUtils.SummaryText(SettingsUtil.stringResource(R.string.vpx_summary, composer),
                                composer, 0);
                        composer.endReplaceGroup();
                        break done;
                    }
                    composer.startReplaceGroup(-1144891349);
                    composer.endReplaceGroup();
                }
                VideoSettingsItems.divider(null, 0.0F, 0L, composer, 0);
                // The advanced section's body is a remembered composable built from
                // `StateActionContent` variant 14. That object receives both the state and the
                // view model, so its items can read and update settings.
                SettingsSections.Section(null, VideoSettingsItems.advancedTitle,
                        ComposableLambdas.rememberComposableLambda(-321744838,
                                new StateActionContent(uiState, settingsViewModel, (byte) 14), composer),
                        composer, 432, 1);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1483370703);
                // While settings are not yet loaded, only a full-width circular progress indicator
                // is composed, under its own group key.
                ProgressIndicators.CircularProgress(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0L, 0L,
                        0, 0.0F, composer, 6, 30);
                composer.endReplaceGroup();
            }
        } else {
            // Reached when the flags allowed skipping. The composer moves past this group and
            // keeps the previously emitted content unchanged.
            composer.skipToGroupEnd();
        }
        // Composable branches return `Unit` because `Function2` must return an object. Only kind
        // 24 returns a meaningful value.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        try {
            byte kind = this.kind;
            // The node factory and the empty marker are read once here and shared by every branch
            // that emits layout nodes or remembers values.
            NodeFactory nodeFactory = UiNodeFactories.CONSTRUCTOR;
            Object empty = ComposerCompanion.empty;
            // Constant `false` used as the else arm of the ternary in kinds 16, 17, 20 and 23.
            // That makes their skip test identical to the plain comparison used elsewhere.
            boolean defaultExecute = false;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                // Delegating branches like this ignore the incoming flags argument. They re-call
                // the target composable with the stored arguments and
                // `ComposeUtils.updateChangedFlags` of a constant, so a restarted call runs with
                // fresh flag bits.
                case 0:
                    {
                        HostState hostState = (HostState) first;
                        Function1 onEvent = (Function1) second;
                        Action onDismiss = (Action) third;
                        Composer composer = (Composer) value;
                        ComposeBridge.HostView(hostState, onEvent, onDismiss, composer,
                                ComposeUtils.updateChangedFlags(1));
                        return unit;
                    }
                case 1:
                    {
                        Action onDismiss = (Action) third;
                        DialogSpec dialogSpec = (DialogSpec) first;
                        ComposableLambda content = (ComposableLambda) second;
                        Composer composer = (Composer) value;
                        ComposableLambdas.ActionDialog(onDismiss, dialogSpec, content, composer,
                                ComposeUtils.updateChangedFlags(385));
                        return unit;
                    }
                // Emits a box node inline: the stored modifier gets a focus listener, a top-start
                // box measure policy is set, and `panelContent` is composed as its children.
                case 2:
                    {
                        Modifier modifier = (Modifier) first;
                        MutableState focused$delegate = (MutableState) second;
                        ComposableLambda panelContent = (ComposableLambda) third;
                        Composer composer = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            // Remembered without keys, so the focus callback keeps the
                            // `focused$delegate` it was first built with for as long as this slot
                            // lives.
                            Object focusCallback = composer.rememberedValue();
                            if (focusCallback == empty) {
                                focusCallback = new FocusCallback(focused$delegate, (byte) 0);
                                composer.updateRememberedValue(focusCallback);
                            }
                            Modifier focusModifier = ModifierExtensions.onFocusChanged(modifier, (Function1) focusCallback);
                            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, true);
                            // The composer's `long` compound key hash is folded into an `int` with
                            // `Long.hashCode`, which XORs the upper and lower 32 bits, before it
                            // is stored on the node.
                            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposeBridge.materializeModifier(composer, focusModifier);
                            // Node emission order: open a reusable node, create it on insertion or
                            // reuse the existing one, then apply the measure policy, composition
                            // locals, key hash and modifier. After that the children are composed,
                            // and `endNode` closes the node. Calls that open and close must stay
                            // balanced.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                            Integer keyHash = hashCode;
                            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash);
                            NodeUpdater.updateKeyHash(composer);
                            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                            // Children composed between the setters and `endNode` become children
                            // of this box. Passing 0 as flags means the panel content receives no
                            // changed bits from here.
                            panelContent.invoke(composer, 0);
                            composer.endNode();
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 3:
                    {
                        Function1 content = (Function1) second;
                        Modifier modifier = (Modifier) first;
                        Function1 trailing = (Function1) third;
                        Composer composer = (Composer) value;
                        CommonContent.CallbackRow(content, modifier, trailing, composer,
                                ComposeUtils.updateChangedFlags(1));
                        return unit;
                    }
                case 4:
                    {
                        Action primaryAction = (Action) third;
                        Action secondaryAction = (Action) first;
                        ComposableLambda content = (ComposableLambda) second;
                        Composer composer = (Composer) value;
                        Dialogs.ConfirmDialog(primaryAction, secondaryAction, content, composer,
                                ComposeUtils.updateChangedFlags(385));
                        return unit;
                    }
                // Kinds 5 and 6 forward a state or modifier, a second object and a content lambda
                // unchanged. The only difference between them is the constant used to build the
                // changed flags.
                case 5:
                    {
                        MenuState menu = (MenuState) first;
                        MenuAnchor anchor = (MenuAnchor) second;
                        ComposableLambda content = (ComposableLambda) third;
                        Composer composer = (Composer) value;
                        Menus.DropdownMenu(menu, anchor, content, composer, ComposeUtils.updateChangedFlags(1));
                        return unit;
                    }
                case 6:
                    {
                        Modifier modifier = (Modifier) first;
                        ContentStyle style = (ContentStyle) second;
                        ComposableLambda content = (ComposableLambda) third;
                        Composer composer = (Composer) value;
                        UiHelpers.StyledBox(modifier, style, content, composer, ComposeUtils.updateChangedFlags(385));
                        return unit;
                    }
                // The submit action is read from `second` and the dismiss action from `third`. A
                // constructor that swaps them would swap the two buttons' behaviour.
                case 7:
                    {
                        SheetState sheetState = (SheetState) first;
                        Action onDismiss = (Action) third;
                        Action onSubmit = (Action) second;
                        Composer composer = (Composer) value;
                        UiHelpers.SheetLayout(sheetState, onDismiss, onSubmit, composer,
                                ComposeUtils.updateChangedFlags(9));
                        return unit;
                    }
                // Margin overlay settings. When `expanded` is true, the detailed editor is
                // composed: visibility toggle, ratio multi-select and size slider. Otherwise the
                // summary toggles are composed, along with a navigation item whose action is built
                // from `expanded` for its `MutableStateAction`.
                case 8:
                    {
                        MutableState expanded = (MutableState) first;
                        State marginsState = (State) second;
                        SafeMarginsViewModel marginsViewModel = (SafeMarginsViewModel) third;
                        Composer composer = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            if ((Boolean) expanded.getValue()) {
                                composer.startReplaceGroup(-1698031015);
                                boolean showSafeMargins = ((SafeMarginsState) marginsState.getValue()).showSafeMargins;
                                ComposableLambda showMarginsTitle = SafeMarginsItems.showMarginsTitle;
                                boolean toggleChanged = composer.changedInstance(marginsViewModel);
                                Object toggleRemembered = composer.rememberedValue();
                                if (toggleChanged || toggleRemembered == empty) {
                                    // `SafeMarginsCallback` variants 0 through 6 each bind one
                                    // setting of the margins view model. Every one is rebuilt only
                                    // when the view model instance changes.
                                    toggleRemembered = new SafeMarginsCallback(marginsViewModel, (byte) 4);
                                    composer.updateRememberedValue(toggleRemembered);
                                }
                                Function1 onToggle = (Function1) toggleRemembered;
                                // Labels are filled before the multi-select item is composed, one
                                // per ratio value. Index i of `ratioLabels` pairs with index i of
                                // `ratioValues`: index 5 holds the label resource for "1.78", and
                                // index 8 the one for "2.33".
                                String[] ratioLabels = new String[9];
                                SettingsUtil.ToggleButton(showSafeMargins, showMarginsTitle, null, false, null, null,
                                        onToggle, composer, 48, 124);
                                VideoSettingsItems.divider(null, 0.0F, 0L, composer, 0);
                                ComposableLambda ratiosTitle = SafeMarginsItems.ratiosTitle;
                                ComposableLambda ratiosSummary = SafeMarginsItems.ratiosSummary;
                                Set ratios = ((SafeMarginsState) marginsState.getValue()).ratios;
                                SafeMarginsDefaults marginDefaults = SafeMarginsDefaults.INSTANCE;
                                // The ratio values are strings, so the selected `ratios` set holds
                                // these exact strings. For example, "1.33" is selected only if
                                // that string is in the set.
                                List ratioValues = UiHelpers.listOf(new String[]{"1.0", "1.25", "1.33", "1.5", "1.56",
                                        "1.78", "2.0", "2.17", "2.33"});
                                ratioLabels[0] = SettingsUtil.stringResource(R.string.safe_margins_ratio_1_0, composer);
                                ratioLabels[1] = SettingsUtil.stringResource(R.string.safe_margins_ratio_1_25, composer);
                                ratioLabels[2] = SettingsUtil.stringResource(R.string.safe_margins_ratio_1_33, composer);
                                ratioLabels[3] = SettingsUtil.stringResource(R.string.safe_margins_ratio_1_5, composer);
                                ratioLabels[4] = SettingsUtil.stringResource(R.string.safe_margins_ratio_1_56, composer);
                                ratioLabels[5] = SettingsUtil.stringResource(R.string.safe_margins_ratio_1_78, composer);
                                ratioLabels[6] = SettingsUtil.stringResource(R.string.safe_margins_ratio_2_0, composer);
                                ratioLabels[7] = SettingsUtil.stringResource(R.string.safe_margins_ratio_2_17, composer);
                                ratioLabels[8] = SettingsUtil.stringResource(R.string.safe_margins_ratio_2_33, composer);
                                List ratioLabelList = UiHelpers.listOf(ratioLabels);
                                boolean ratiosChanged = composer.changedInstance(marginsViewModel);
                                Object ratiosCallback = composer.rememberedValue();
                                if (ratiosChanged || ratiosCallback == empty) {
                                    ratiosCallback = new SafeMarginsCallback(marginsViewModel, (byte) 5);
                                    composer.updateRememberedValue(ratiosCallback);
                                }
                                MultiSelectItems.MultiSelectItem(null, false, ratiosTitle, ratiosSummary, false, ratios,
                                        ratioValues, ratioLabelList, (Function1) ratiosCallback, composer, 3456, 1139);
                                // The slider value comes from state, and the range object bounds
                                // it to 0 through 20. The value text is a remembered composable
                                // built from `StateSummaryContent` variant 4 over the same state.
                                float marginSize = ((SafeMarginsState) marginsState.getValue()).marginSize;
                                FloatRange marginRange = new FloatRange(0.0F, 20.0F);
                                ComposableLambda marginSizeTitle = SafeMarginsItems.marginSizeTitle;
                                ComposableLambda marginSizeSummary = SafeMarginsItems.marginSizeSummary;
                                ComposableLambda marginSizeValue = ComposableLambdas.rememberComposableLambda(601154258,
                                        new StateSummaryContent(marginsState, (byte) 4), composer);
                                ComposableLambda marginSizeUnit = SafeMarginsItems.marginSizeUnit;
                                boolean sliderChanged = composer.changedInstance(marginsViewModel);
                                Object sliderCallback = composer.rememberedValue();
                                if (sliderChanged || sliderCallback == empty) {
                                    sliderCallback = new SafeMarginsCallback(marginsViewModel, (byte) 6);
                                    composer.updateRememberedValue(sliderCallback);
                                }
                                SettingsSections.SliderItem(null, false, false, marginSizeTitle, marginSizeSummary,
                                        marginSizeValue, null, marginSize, marginRange, 19, marginSizeUnit,
                                        (Function1) sliderCallback, composer, 1600512, 54, 167);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1697988204);
                                boolean overlayEnabled = ((SafeMarginsState) marginsState.getValue()).overlayEnabled;
                                ComposableLambda overlayTitle = SafeMarginsItems.overlayTitle;
                                boolean overlayChanged = composer.changedInstance(marginsViewModel);
                                Object overlayCallback = composer.rememberedValue();
                                if (overlayChanged || overlayCallback == empty) {
                                    overlayCallback = new SafeMarginsCallback(marginsViewModel, (byte) 0);
                                    composer.updateRememberedValue(overlayCallback);
                                }
                                SettingsUtil.ToggleButton(overlayEnabled, overlayTitle, null, false, null, null,
                                        (Function1) overlayCallback, composer, 48, 124);
                                boolean secondaryOverlayEnabled =
                                        ((SafeMarginsState) marginsState.getValue()).secondaryOverlayEnabled;
                                ComposableLambda secondaryOverlayTitle = SafeMarginsItems.secondaryOverlayTitle;
                                boolean secondaryChanged = composer.changedInstance(marginsViewModel);
                                Object secondaryCallback = composer.rememberedValue();
                                if (secondaryChanged || secondaryCallback == empty) {
                                    secondaryCallback = new SafeMarginsCallback(marginsViewModel, (byte) 1);
                                    composer.updateRememberedValue(secondaryCallback);
                                }
                                SettingsUtil.ToggleButton(secondaryOverlayEnabled, secondaryOverlayTitle, null, false,
                                        null, null, (Function1) secondaryCallback, composer, 48, 124);
                                ComposableLambda safeMarginsLinkTitle = SafeMarginsItems.safeMarginsLinkTitle;
                                // Remembered with no keys, so the navigation action stays bound to
                                // the `expanded` state object captured on first composition.
                                Object expandAction = composer.rememberedValue();
                                if (expandAction == empty) {
                                    expandAction = new MutableStateAction(expanded, (byte) 4);
                                    composer.updateRememberedValue(expandAction);
                                }
                                SettingsWidgets.NavigationItem(null, false, safeMarginsLinkTitle, (Action) expandAction,
                                        composer, 3456, 3);
                                boolean indicatorEnabled = ((SafeMarginsState) marginsState.getValue()).indicatorEnabled;
                                ComposableLambda indicatorTitle = SafeMarginsItems.indicatorTitle;
                                boolean indicatorChanged = composer.changedInstance(marginsViewModel);
                                Object indicatorCallback = composer.rememberedValue();
                                if (indicatorChanged || indicatorCallback == empty) {
                                    indicatorCallback = new SafeMarginsCallback(marginsViewModel, (byte) 2);
                                    composer.updateRememberedValue(indicatorCallback);
                                }
                                SettingsUtil.ToggleButton(indicatorEnabled, indicatorTitle, null, false, null, null,
                                        (Function1) indicatorCallback, composer, 48, 124);
                                // The system overlay toggle exists only on API level 30 and above.
                                // An empty keyed group stands in on older versions to keep the
                                // group layout stable.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    composer.startReplaceGroup(-1295059555);
                                    boolean systemOverlayEnabled =
                                            ((SafeMarginsState) marginsState.getValue()).systemOverlayEnabled;
                                    ComposableLambda systemOverlayTitle = SafeMarginsItems.systemOverlayTitle;
                                    boolean systemOverlayChanged = composer.changedInstance(marginsViewModel);
                                    Object systemOverlayCallback = composer.rememberedValue();
                                    if (systemOverlayChanged || systemOverlayCallback == empty) {
                                        systemOverlayCallback = new SafeMarginsCallback(marginsViewModel, (byte) 3);
                                        composer.updateRememberedValue(systemOverlayCallback);
                                    }
                                    SettingsUtil.ToggleButton(systemOverlayEnabled, systemOverlayTitle, null, false,
                                            null, null, (Function1) systemOverlayCallback, composer, 48, 124);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1294759723);
                                    composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                // The current URL string is parsed on every composition, and the text button is
                // enabled only when `isValidUri` accepts it. The button's action is rebuilt when
                // the URL state, the error state or the view model changes.
                case 9:
                    {
                        State url = (MutableState) first;
                        MutableState httpError$delegate = (MutableState) second;
                        StreamerControlViewModel viewModel = (StreamerControlViewModel) third;
                        Composer composer = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            Uri requestedUrl = Uri.parse((String) url.getValue());
                            boolean validUri = UiAndUriUtils.isValidUri(requestedUrl);
                            boolean changed = composer.changed(url) | composer.changed(httpError$delegate)
                                    | composer.changedInstance(viewModel);
                            Object buttonAction = composer.rememberedValue();
                            if (changed || buttonAction == empty) {
                                buttonAction = new ButtonAction(viewModel, url, httpError$delegate, (byte) 7);
                                composer.updateRememberedValue(buttonAction);
                            }
                            Buttons.TextButton((Action) buttonAction, null, validUri, null, null, null,
                                    CommonContent.openUriLabel, composer, 805306368, 506);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                // While the confirmation flag is set, an action button runs the confirm action
                // built from the view model and that flag. Otherwise a cancel button runs the
                // stored `refreshUrl` action.
                case 10:
                    {
                        StreamerControlViewModel controlViewModel = (StreamerControlViewModel) first;
                        MutableState confirmVisible = (MutableState) second;
                        Action refreshUrl = (Action) third;
                        Composer composer = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            if ((Boolean) confirmVisible.getValue()) {
                                composer.startReplaceGroup(1595502667);
                                boolean changed = composer.changedInstance(controlViewModel)
                                        | composer.changed(confirmVisible);
                                Object confirmAction = composer.rememberedValue();
                                if (changed || confirmAction == empty) {
                                    confirmAction = new ConfirmAction((byte) 1, controlViewModel, confirmVisible);
                                    composer.updateRememberedValue(confirmAction);
                                }
                                SettingsSections.ActionButton(null, (Action) confirmAction, composer, 0, 1);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1595722271);
                                SettingsWidgets.CancelButton(refreshUrl, composer, 0);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                // The granted callback is read from `third` and the denied callback from `second`.
                case 11:
                    {
                        Context context = (Context) first;
                        Action onGranted = (Action) third;
                        Action onDenied = (Action) second;
                        Composer composer = (Composer) value;
                        PermissionContent.PermissionPrompt(context, onGranted, onDenied, composer,
                                ComposeUtils.updateChangedFlags(1));
                        return unit;
                    }
                // Builds three remembered actions for the settings screen. The first is keyed on
                // the view model and `onOpenUrl2`, the second only on the view model, and the
                // third on the expanded-settings state. Each is recreated only when its own keys
                // change.
                case 12:
                    {
                        StreamerViewModel viewModel2 = (StreamerViewModel) first;
                        Action onOpenUrl2 = (Action) third;
                        MutableState expandedSettings$delegate2 = (MutableState) second;
                        Composer composer10 = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer10.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            boolean f10 = composer10.changedInstance(viewModel2) | composer10.changed(onOpenUrl2);
                            Object L8 = composer10.rememberedValue();
                            if (f10 || L8 == empty) {
                                L8 = new ViewModelAction(viewModel2, onOpenUrl2, (byte) 6);
                                composer10.updateRememberedValue(L8);
                            }
                            Action onToggleSettings = (Action) L8;
                            boolean h2 = composer10.changedInstance(viewModel2);
                            Object L9 = composer10.rememberedValue();
                            if (h2 || L9 == empty) {
                                L9 = new ViewModelCloseAction(viewModel2, (byte) 11);
                                composer10.updateRememberedValue(L9);
                            }
                            Action onCloseRequest = (Action) L9;
                            boolean f11 = composer10.changed(expandedSettings$delegate2);
                            Object L10 = composer10.rememberedValue();
                            if (f11 || L10 == empty) {
                                L10 = new MutableStateAction(expandedSettings$delegate2, (byte) 26);
                                composer10.updateRememberedValue(L10);
                            }
                            ScreenContent.SettingsScreen(onToggleSettings, onCloseRequest, (Action) L10, composer10, 0);
                        } else {
                            composer10.skipToGroupEnd();
                        }
                        return unit;
                    }
                // Scroll step handler. `value` is a new absolute position, and `previousTime`
                // holds the part already applied. The delta is turned into an offset, dispatched,
                // and only the consumed amount is added back. For example, with 10 stored and 25
                // received, a 15 delta is dispatched. If just 5 is consumed, the holder becomes
                // 15, so the next call resends the unconsumed 10.
                case 13:
                    {
                        FloatHolder previousTime = (FloatHolder) first;
                        ScrollLogic scrollLogic = (ScrollLogic) second;
                        ScrollSession scrollSession = (ScrollSession) third;
                        float floatValue = (Float) value;
                        // `reverseIfNeeded` is applied before dispatch and again to the consumed
                        // result. Both values therefore stay in the same direction convention as
                        // `value`.
                        long offset = scrollLogic.toOffset(scrollLogic.reverseIfNeeded(floatValue - previousTime.value));
                        ScrollLogic logic = scrollSession.logic;
                        float consumed = scrollLogic.reverseIfNeeded(
                                scrollLogic.toFloat(logic.dispatchScroll(logic.scrollScope, offset, 1)));
                        previousTime.value += consumed;
                        return unit;
                    }
                // Scrollable column of checkbox rows. `first` supplies row items for labels,
                // `third` is the parallel list of values, and `second` holds the selected values.
                // `values` must be at least as long as `items`, or `values.get(index)` throws
                // `IndexOutOfBoundsException`.
                case 14:
                    {
                        Function2 setModifier = NodeSetters.setModifier;
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        Function2 setLocalMap = NodeSetters.setLocalMap;
                        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        Iterable items = (List) first;
                        SelectionSet selected = (SelectionSet) second;
                        List values = (List) third;
                        Composer composer = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            Modifier baseModifier = EmptyModifier.INSTANCE;
                            // The column fills the width, scrolls vertically with a remembered
                            // scroll state, and carries a semantics block from `StaticCallback`
                            // variant 8. The `false` argument sits in the semantics call's
                            // merge-descendants position.
                            Modifier columnModifier = Semantics.semantics(
                                    LayoutUtils.verticalScroll(SizeModifiers.fillMaxWidth(baseModifier, 1.0F),
                                            LayoutUtils.rememberScrollState(composer)),
                                    false, new StaticCallback((byte) 8));
                            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutUtils.top,
                                    Alignments.columnStart, composer, 0);
                            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposeBridge.materializeModifier(composer, columnModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                            NodeUpdater.set(setLocalMap, composer, localMap);
                            NodeUpdater.set(setKeyHash, composer, hashCode);
                            NodeUpdater.updateKeyHash(composer);
                            NodeUpdater.set(setModifier, composer, materialized);
                            // The row loop sits in its own replace group inside the column node.
                            // The group must close before the column's `endNode` at the end of the
                            // branch.
                            composer.startReplaceGroup(-1957034516);
                            int index = 0;
                            for (Object item : items) {
                                // `rememberUpdatedState` reflects the current membership of this
                                // row's value on every pass. Both the toggleable modifier and the
                                // checkbox read it.
                                State checkedState = SettingsWidgets.rememberUpdatedState(
                                        selected.contains(values.get(index)), composer);
                                int nextIndex = index + 1;
                                Modifier rowBase = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(baseModifier, 1.0F),
                                        0.0F, 56.0F, 1);
                                boolean checked = (Boolean) checkedState.getValue();
                                Role role = new Role(1);
                                // The index is part of the key, so each row's remembered toggle
                                // callback is bound to its own position, and a moved row gets a
                                // fresh callback.
                                boolean changed = composer.changedInstance(values) | composer.changed(index)
                                        | composer.changed(selected);
                                Object toggleCallback = composer.rememberedValue();
                                if (changed || toggleCallback == empty) {
                                    toggleCallback = new ToggleCallback(values, index, selected, (byte) 3);
                                    composer.updateRememberedValue(toggleCallback);
                                }
                                // The whole row becomes the toggle target, with the state read
                                // from `checkedState` and `toggleCallback` reporting changes.
                                Modifier rowModifier = ModifierExtensions.toggleable(rowBase, checked, false, role,
                                        (Function1) toggleCallback, 10);
                                Alignment.Vertical centerVertically = Alignments.rowCenterVertically;
                                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutUtils.start,
                                        centerVertically, composer, 48);
                                int rowHashCode = Long.hashCode(composer.getCompoundKeyHash());
                                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                                Modifier rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier);
                                // Each row is a nested reusable node emitted with the same set-up
                                // sequence as the column. Its `endNode` comes after the checkbox
                                // and label, so both become the row's children.
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                                NodeUpdater.set(setKeyHash, composer, rowHashCode);
                                NodeUpdater.updateKeyHash(composer);
                                NodeUpdater.set(setModifier, composer, rowMaterialized);
                                // The checkbox receives `null` in the position where case 23
                                // passes its toggle callback. Clicks therefore reach the selection
                                // only through the row's toggleable modifier.
                                UiHelpers.Checkbox((Boolean) checkedState.getValue(), null, null, false, null, composer,
                                        48, 60);
                                String label = ScreenContent.labelOf(item, composer);
                                TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                                // Label text in the theme's large body style, padded 16 from the
                                // checkbox on the leading side only.
                                Texts.Text(label, PaddingModifiers.padding(baseModifier, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
                                composer.endNode();
                                index = nextIndex;
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                // Shows the labels of selected keys, joined by ", ", in key order. With keys a, b,
                // c, labels A, B, C and selected {c, a}, the text is "A, C". Every key is cast to
                // `String`, so other element types throw `ClassCastException`.
                case 15:
                    {
                        Iterable keys = (List) first;
                        Set selectedKeys = (Set) second;
                        List labels = (List) third;
                        Composer composer = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            ArrayList selectedLabels = new ArrayList<>();
                            Iterator iterator = keys.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                // `index` counts positions in `keys` to pick the matching label.
                                // `labels` must be at least as long as `keys`.
                                int nextIndex = index + 1;
                                if (selectedKeys.contains((String) iterator.next())) {
                                    selectedLabels.add(labels.get(index));
                                }
                                index = nextIndex;
                            }
                            composer.startReplaceGroup(781050147);
                            // Capacity comes from `sizeOrDefault` on the selected list, so the
                            // text list is allocated at the selected count.
                            ArrayList labelTexts = new ArrayList<>(CollectionUtils.sizeOrDefault(selectedLabels, 10));
                            int size = selectedLabels.size();
                            int position = 0;
                            while (position < size) {
                                Object entry = selectedLabels.get(position);
                                position++;
                                labelTexts.add(ScreenContent.labelOf(entry, composer));
                            }
                            composer.endReplaceGroup();
                            // The element transform for `joinToString` is remembered once with no
                            // keys, because `StaticCallback` variant 13 captures nothing from this
                            // branch.
                            Object transform = composer.rememberedValue();
                            if (transform == empty) {
                                transform = new StaticCallback((byte) 13);
                                composer.updateRememberedValue(transform);
                            }
                            Texts.Text(Iterables.joinToString(labelTexts, ", ", null, null, (Function1) transform, 30),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                // The confirm button's action captures the callback, the selection and the
                // dialog-visibility state. It is rebuilt only when the callback or selection
                // changes, not when `dialogVisible` does.
                case 16:
                    {
                        Function1 callback = (Function1) second;
                        SelectionSet selection = (SelectionSet) first;
                        MutableState dialogVisible = (MutableState) third;
                        Composer composer11 = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer11.shouldExecute((changedFlags & 3) != 2 ? true : defaultExecute, changedFlags & 1)) {
                            boolean f12 = composer11.changed(callback) | composer11.changed(selection);
                            Object L11 = composer11.rememberedValue();
                            if (f12 || L11 == empty) {
                                L11 = new SelectionConfirmAction(callback, selection, dialogVisible);
                                composer11.updateRememberedValue(L11);
                            }
                            Buttons.TextButton((Action) L11, null, false, null, null, null,
                                    VideoSettingsItems.confirmButtonLabel, composer11, 805306368, 510);
                        } else {
                            composer11.skipToGroupEnd();
                        }
                        return unit;
                    }
                // Only a changed callback rebuilds the apply action. The value state and pending
                // value it captured on first creation are kept until then.
                case 17:
                    {
                        Function1 callback2 = (Function1) second;
                        MutableState valueState = (MutableState) first;
                        PendingValue pendingValue = (PendingValue) third;
                        Composer composer12 = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer12.shouldExecute((changedFlags & 3) != 2 ? true : defaultExecute, changedFlags & 1)) {
                            boolean callbackChanged = composer12.changed(callback2);
                            Object L12 = composer12.rememberedValue();
                            if (callbackChanged || L12 == empty) {
                                L12 = new ButtonAction(callback2, valueState, pendingValue, (byte) 19);
                                composer12.updateRememberedValue(L12);
                            }
                            Buttons.TextButton((Action) L12, null, false, null, null, null, CommonContent.applyLabel,
                                    composer12, 805306368, 510);
                        } else {
                            composer12.skipToGroupEnd();
                        }
                        return unit;
                    }
                // Kinds 18, 19 and 22 forward a screen or bar state, a second object and content
                // or actions unchanged. They differ only in the target composable and the flag
                // constant.
                case 18:
                    {
                        TopBarState topBarState = (TopBarState) first;
                        Modifier modifier = (Modifier) second;
                        ContentLambda content = (ContentLambda) third;
                        Composer composer = (Composer) value;
                        SettingsWidgets.AppBarLayout(topBarState, modifier, content, composer,
                                ComposeUtils.updateChangedFlags(1));
                        return unit;
                    }
                case 19:
                    {
                        MessageState messageState = (MessageState) first;
                        Action onDismiss = (Action) third;
                        ComposableLambda content = (ComposableLambda) second;
                        Composer composer = (Composer) value;
                        SettingsWidgets.MessageHost(messageState, onDismiss, content, composer,
                                ComposeUtils.updateChangedFlags(393));
                        return unit;
                    }
                // The link button's action is rebuilt when the link string, the context or the
                // opener changes, and it captures all three.
                case 20:
                    {
                        String link = (String) first;
                        Context context = (Context) second;
                        UriOpener uriOpener = (UriOpener) third;
                        Composer composer13 = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer13.shouldExecute((changedFlags & 3) != 2 ? true : defaultExecute, changedFlags & 1)) {
                            boolean f13 = composer13.changed(link) | composer13.changedInstance(context)
                                    | composer13.changedInstance(uriOpener);
                            Object L13 = composer13.rememberedValue();
                            if (f13 || L13 == empty) {
                                L13 = new ButtonAction(uriOpener, link, context);
                                composer13.updateRememberedValue(L13);
                            }
                            Buttons.TextButton((Action) L13, null, false, null, null, null, CommonUtils.linkButtonLabel,
                                    composer13, 805306368, 510);
                        } else {
                            composer13.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 21:
                    return renderContent(value, flags);
                case 22:
                    {
                        WebScreenState screenState = (WebScreenState) first;
                        Action onClose = (Action) third;
                        Function2 content = (Function2) second;
                        Composer composer = (Composer) value;
                        WebScreens.WebScreen(screenState, onClose, content, composer,
                                ComposeUtils.updateChangedFlags(9));
                        return unit;
                    }
                // The checkbox is checked when the list state's `selectedIds` contains this
                // channel's value. Its change callback, keyed on the view model and the channel,
                // toggles that channel.
                case 23:
                    {
                        State channelsState = (MutableState) first;
                        RenderBlock channel = (RenderBlock) second;
                        SourceListViewModel channelsViewModel = (SourceListViewModel) third;
                        Composer composer14 = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer14.shouldExecute((changedFlags & 3) != 2 ? true : defaultExecute, changedFlags & 1)) {
                            boolean contains = ((ListState) channelsState.getValue()).selectedIds.contains(channel.value);
                            boolean changed = composer14.changedInstance(channelsViewModel)
                                    | composer14.changedInstance(channel);
                            Object L14 = composer14.rememberedValue();
                            if (changed || L14 == empty) {
                                L14 = new ChannelToggle(channelsViewModel, channel, (byte) 9);
                                composer14.updateRememberedValue(L14);
                            }
                            UiHelpers.Checkbox(contains, (Function1) L14, null, false, null, composer14, 0, 60);
                        } else {
                            composer14.skipToGroupEnd();
                        }
                        return unit;
                    }
                // Not a composable. Here `value` is a status string and `flags` a `JSONObject`,
                // and the result is a `LoadState`. `first` is not read in this branch. The device
                // ID and the other value come from `third` and `second`.
                case 24:
                    {
                        String nsn = (String) second;
                        String deviceId = (String) third;
                        String status = (String) value;
                        JSONObject response = (JSONObject) flags;
                        LoadState result;
                        // Only the exact status "ok" goes on to signature checking. Any other
                        // status is turned into a result by `ApiClient.errorResult` together with
                        // the response.
                        if (status.equals("ok")) {
                            // `optString` returns an empty string for a missing key, so absent
                            // fields show up below as zero-length values rather than null.
                            String expireAt = response.optString("license_expire_at");
                            String message = response.optString("message");
                            String securityHash = response.optString("security_hash");
                            // The payload starts with `nsn` and `deviceId`. The expiry and
                            // security hash are appended only when non-empty, while `message` is
                            // appended even when empty. With expiry missing, the parts are nsn,
                            // deviceId, message, securityHash, then the decoded suffix.
                            ArrayList parts = UiHelpers.arrayListOf(new String[]{nsn, deviceId});
                            if (expireAt.length() > 0) {
                                parts.add(expireAt);
                            }
                            parts.add(message);
                            if (securityHash.length() > 0) {
                                parts.add(securityHash);
                            }
                            // The last component is whatever `CommonContent.decode` returns for
                            // these two constants. Changing it changes every computed signature.
                            parts.add(CommonContent.decode("j8RJNMgML_9J?pu=",
                                    "QRyV1K3syXoGe7yNMYC0RcO6AU5i8ab6c58dCaHiNhcImLwSIWz3e5A36dZihcre"));
                            // Joined with "/" between parts, in the order they were added. The
                            // other arguments to `joinToString` are defaults.
                            String payload = Iterables.joinToString(parts, "/", null, null, null, 62);
                            Object[] logArgs = new Object[0];
                            Logger.debug(logArgs);
                            // The response is trusted only if its signature matches the SHA-256 of the joined fields
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            // Hashed from the payload's bytes in `Encodings.defaultCharset`.
                            // Computing the hash from another encoding of the same text would give
                            // a different digest.
                            byte[] bytes = payload.getBytes(Encodings.defaultCharset);
                            byte[] hash = digest.digest(bytes);
                            // The digest is rendered as text by `HexUtils.toHex`, then compared
                            // with the response's `signature` field as strings.
                            String deviceSignature = HexUtils.toHex(hash);
                            String signature = response.optString("signature");
                            Logger.debug();
                            "device -> ".concat(deviceSignature);
                            Logger.debug();
                            // A mismatch, including a missing signature read as an empty string,
                            // produces `LicenseInvalid.INSTANCE` without reading any further
                            // fields.
                            if (CommonUtils.areEqual(signature, deviceSignature)) {
                                LocalDateWrapper expireDate;
                                try {
                                    // If parsing the expiry throws for any reason, for example an
                                    // empty or malformed date, the expiry becomes today's date
                                    // from the system clock in the fallback time zone.
                                    expireDate = DateParsing.parse(LocalDateWrapper.Companion, expireAt);
                                } catch (Exception e) {
                                    expireDate = ComposeUtils.toDateTime(Clocks.system.now(), TimeZones.fallbackZone)
                                            .date();
                                }
                                String syncHash = response.optString("sync_hash");
                                // `optLong` yields 0 and `optBoolean` yields false when a key is
                                // missing. Absent host fields come back as null from
                                // `optStringOrNull`.
                                long counter = response.optLong("counter");
                                String host = ApiClient.optStringOrNull("host", response);
                                String appInfoHost = ApiClient.optStringOrNull("appinfo_host", response);
                                boolean ndi = response.optBoolean("ndi");
                                // Only the expiry, security hash, sync hash, counter, hosts and
                                // the boolean flag are filled. The final integer is forwarded as
                                // is, together with the nulls and defaults for the remaining
                                // positions.
                                result = new OkResponse(expireDate, securityHash, syncHash, null, counter, 0, null, host,
                                        null, null, null, null, null, null, null, null, false, null, null, ndi,
                                        appInfoHost, null, 10485608);
                            } else {
                                result = LicenseInvalid.INSTANCE;
                            }
                        } else {
                            result = ApiClient.errorResult(status, response);
                        }
                        return result;
                    }
                // Any kind not listed above lands here. It starts two launched effects keyed on
                // the view model's `key`, then renders using that key and the stored value-request
                // lambda. A new key restarts both effects.
                default:
                    {
                        FlowViewModel collectorViewModel = (FlowViewModel) first;
                        EffectContent renderer = (EffectContent) second; // was ContentRenderer (a restart lambda without render): inferred type
                        ComposableLambda onSetValueRequest = (ComposableLambda) third;
                        Composer composer15 = (Composer) value;
                        int changedFlags = (Integer) flags;
                        if (composer15.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                            EffectKey from = collectorViewModel.key;
                            boolean f14 = composer15.changedInstance(collectorViewModel);
                            Object L15 = composer15.rememberedValue();
                            if (f14 || L15 == empty) {
                                // `CollectEffect` variants 0 and 1 are separate remembered effect
                                // bodies. Each is rebuilt only when the view model instance
                                // changes.
                                L15 = new CollectEffect(collectorViewModel, null, (byte) 0);
                                composer15.updateRememberedValue(L15);
                            }
                            LayoutUtils.launchedEffect((Function2) L15, composer15, from);
                            boolean f15 = composer15.changedInstance(collectorViewModel);
                            Object L16 = composer15.rememberedValue();
                            if (f15 || L16 == empty) {
                                L16 = new CollectEffect(collectorViewModel, null, (byte) 1);
                                composer15.updateRememberedValue(L16);
                            }
                            LayoutUtils.launchedEffect((Function2) L16, composer15, from);
                            renderer.render(from, onSetValueRequest, composer15, 0);
                        } else {
                            composer15.skipToGroupEnd();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // `sneakyThrow` never returns normally. The `throw` in front of it only tells the
            // compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds kind 3. The `flags` parameter is not stored, and content goes to `second` while the
     * modifier goes to `first`.
     */
    public VideoSettingsContent(Function1 content, Modifier modifier, Function1 trailing, int flags) {
        this.kind = 3;
        this.second = content;
        this.first = modifier;
        this.third = trailing;
    }

    /**
     * Puts the callback in `second`, the object in `first` and the state in `third`. That matches
     * the casts in kinds 16 and 17.
     */
    public VideoSettingsContent(Function1 callback, Object obj, MutableState state, byte kind) {
        this.kind = kind;
        this.second = callback;
        this.first = obj;
        this.third = state;
    }

    /**
     * Puts the action in `third` and the content in `second`, matching kinds 1, 4 and 19. `flags`
     * is ignored.
     */
    public VideoSettingsContent(Action action, Object obj, ComposableLambda content, int flags, byte kind) {
        this.kind = kind;
        this.third = action;
        this.first = obj;
        this.second = content;
    }

    /**
     * Stores the object in `first`, the action in `third` and the callback in `second`. `flags` is
     * discarded.
     */
    public VideoSettingsContent(Object obj, Action action, TriCallback callback, int flags, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.third = action;
        this.second = callback;
    }

    /**
     * Stores its three arguments in order as `first`, `second` and `third`. `flags` is discarded.
     */
    public VideoSettingsContent(Object target, Object menu, TriCallback view, int flags, byte kind) {
        this.kind = kind;
        this.first = target;
        this.second = menu;
        this.third = view;
    }

    /**
     * General form. The caller must pick a `kind` whose branch casts `first`, `second` and `third`
     * to the types actually passed.
     */
    public VideoSettingsContent(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site `T` is inferred as an unchecked type, so the compiler accepts the
        // throw. The cast is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
