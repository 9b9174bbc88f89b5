/*
 * Renders one of several Jetpack Compose screens or fragments from a single callback object. The
 * kind byte picks the body that the three-argument invoke runs: a stream connection form, a list
 * of string menu items, a column of option rows, a host for the connection editor, a switch, a
 * close icon button, camera parameter controls, or, for any other value, a web layer editor. A
 * separate mode byte picks one of two row bodies for the two-argument invoke. The three captured
 * Object fields are cast back to the types each kind expects, so the constructor and the kind must
 * agree, or invoke fails on a cast. Every body follows the same Compose pattern. It first decides
 * from the changed bits whether to run or skip to the group end. It then builds layout nodes with
 * start, create-or-use, property setters and a matching endNode. It caches each event handler with
 * rememberedValue and updateRememberedValue, rebuilding the handler only when a captured input
 * changed or the slot is still empty.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.softvelum.larixbroadcaster.web.R;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import unnamed.broadcastuihelpers.Texts;
import kotlin.jvm.functions.Function3;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ContentLambda implements ComposableFunction {
    /**
     * Selects the body of the three-argument invoke: 0 to 6 each have a case, and any other value
     * falls to the default web layer form. The two-argument constructors store -1 here. For those
     * objects getArity reports 2, so callers reach them through the two-argument invoke instead.
     */
    public final byte kind;
    /**
     * Together with state and extra, this holds the values the chosen body captures. Their types
     * depend on kind, as the constructor documentation lists. A kind that does not match its
     * arguments is not caught at construction; it only shows up as a ClassCastException when
     * invoke casts the field.
     */
    public final Object target;
    /**
     * For kinds 0, 1, 4, 5, 6 and the default this is a MutableState. The bodies call getValue
     * again at each read instead of caching the snapshot, so every read sees the value that is
     * current at that point of composition.
     */
    public final Object state;
    public final Object extra;

    /**
     * The argument order is state, target, extra, kind, which differs from the field order. The
     * state/target/extra types each kind expects are: kind 0 a MutableState, StreamViewModel and
     * Context; kind 2 a List, CoroutineScope and DrawBlock; kind 3 an Activity, List and
     * BiCallback; kind 4 a MutableState, CodecCapabilityViewModel and folder ActivityResultLauncher; kind 6 a
     * MutableState, ComposableBlock and DecimalFormat. Any kind not listed in the switch falls to
     * the default branch, which expects a MutableState, CropViewModel and Action.
     */
    public ContentLambda(Object state, Object target, Object extra, byte kind) {
        // Every constructor assigns all eight final fields. Here the row-only fields get neutral
        // values (null content, both flags false), which only the two-argument modes read.
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.extra = extra;
        // Mode -1 marks three-argument use. getArity and the two-argument invoke test it first.
        // Together with kind 5, it lets the object be called with two arguments, with the scope
        // argument passed as null.
        this.mode = -1;
        this.content = null;
        this.enabled = this.active = false;
    }

    /**
     * Kind 1 constructor. target holds the String labels, extra the selection callback and state
     * the menu's MutableState. All three end up in one ItemSelectAction per label.
     */
    public ContentLambda(List target, Function1 extra, MutableState state) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.state = state;
        this.mode = -1;
        this.content = null;
        this.enabled = this.active = false;
    }

    /**
     * Kind 5 constructor. Its parameter order differs from the generic constructor, and kind 5 is
     * the one three-argument kind that getArity reports as taking two arguments.
     */
    public ContentLambda(CoroutineScope target, MutableState state, ClickTarget extra) {
        this.kind = 5;
        this.target = target;
        this.state = state;
        this.extra = extra;
        this.mode = -1;
        this.content = null;
        this.enabled = this.active = false;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Fields and shared constants are copied into locals once, and the branches cast them.
        // Remember.EMPTY is the sentinel that rememberedValue yields for a slot never written.
        // Every cached handler below is therefore rebuilt when the slot equals it, as well as when
        // a key changed.
        byte kind = this.kind;
        Function0 nodeFactory = NodeFactories.layoutNode;
        Modifier modifierRoot = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object empty = Remember.EMPTY;
        Object extraValue = this.extra;
        Object targetValue = this.target;
        Object stateValue = this.state;
        // Cases 0 and 6 delegate to private methods; the other cases are inline. The result is
        // Unit except in two cases, where null comes back: kind 3 finds no ViewModelStoreOwner, or
        // composeSettings meets a protocol ordinal it has no case for.
        switch (kind) {
            case 0:
                return composeSettings(scopeArg, composerArg, changedArg);
            case 1:
                {
                    Iterable items = (List) targetValue;
                    Function1 onSelect = (Function1) extraValue;
                    MutableState menuState = (MutableState) stateValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Mask 0x11 keeps the force bit 1 and bit 16. The masked value equals 16 only
                    // when nothing requests recomposition, and then shouldExecute gets false and
                    // may skip. Example: changed = 16 gives 16, so the parameters count as
                    // unchanged; changed = 17 gives 17, so the body runs.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Iterator iterator = items.iterator();
                        // index starts at 0 and is captured into each ItemSelectAction, so the
                        // callback receives the item's position rather than its text. An empty
                        // list emits no items and leaves only the group bookkeeping.
                        int index = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            String item = (String) iterator.next();
                            ComposableLambda itemText = UiKit.rememberLambda(1297590046, new TextLabel(item, (byte) 1),
                                    composer);
                            // The non-short-circuit | makes both changed calls run, because each
                            // one reads and records its own slot. Short-circuiting would shift the
                            // slots for later items. The handler is keyed on the callback and on
                            // the position, since the slot for item n is reused across
                            // recompositions.
                            boolean changedItem = composer.changed(onSelect) | composer.changed(index);
                            Object selectAction = composer.rememberedValue();
                            if (changedItem || selectAction == empty) {
                                selectAction = new ItemSelectAction(onSelect, index, menuState);
                                composer.updateRememberedValue(selectAction);
                            }
                            // The value is cast to Action. This relies on the slot just read
                            // holding the ItemSelectAction stored for this position, which holds
                            // only while the order of remembered reads per iteration stays fixed.
                            MenuItems.item(itemText, (Action) selectAction, null, null, false, null, null, composer, 6,
                                    508);
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Function2 setModifier = NodeSetters.setModifier;
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    Function2 setLocalMap = NodeSetters.setLocalMap;
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Iterable options = (List) stateValue;
                    CoroutineScope scope = (CoroutineScope) targetValue;
                    Function1 onOptionSelected = (Function1) extraValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Alignment.Horizontal centerHorizontally = Alignments.centerHorizontally;
                        // The column spaces option rows 12 units apart with spacedBy and centres
                        // them horizontally. The trailing 54 is the changed mask passed along with
                        // these stable arguments.
                        MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(
                                Foundation.spacedBy(12.0F), centerHorizontally, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                        // The node steps follow Compose's Layout sequence. startReusableNode comes
                        // first, then createNode on first insertion or useNode on recomposition,
                        // then the setters in the order measure policy, composition locals, key
                        // hash and modifier. The column's endNode comes only after the loop and
                        // its replace group close.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.setProperty(setMeasurePolicy, composer, columnPolicy);
                        ComposeSupport.setProperty(setLocalMap, composer, localMap);
                        ComposeSupport.setProperty(setKeyHash, composer, keyHash);
                        ComposeSupport.finishKeyHash(composer);
                        ComposeSupport.setProperty(setModifier, composer, columnModifier);
                        // The loop sits in its own replace group, so a change in the number of
                        // options replaces this group's contents instead of shifting the slots of
                        // whatever follows the column.
                        composer.startReplaceGroup(1207169208);
                        for (OptionItem option : (Iterable<OptionItem>) options) {
                            Alignment.Vertical centerVertically = Alignments.centerVertically;
                            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(
                                    Foundation.spacedBy(8.0F), centerVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.setProperty(setMeasurePolicy, composer, rowPolicy);
                            ComposeSupport.setProperty(setLocalMap, composer, rowLocalMap);
                            ComposeSupport.setProperty(setKeyHash, composer, rowKeyHash);
                            ComposeSupport.finishKeyHash(composer);
                            ComposeSupport.setProperty(setModifier, composer, rowModifier);
                            // Title and description are two remembered lambdas over the same
                            // OptionItem. They differ only in the byte, 0 or 1, given to ItemText,
                            // and each has its own key so the slots do not collide.
                            ComposableLambda optionTitle = UiKit.rememberLambda(809070367, new ItemText(option, (byte) 0),
                                    composer);
                            ComposableLambda optionDescription = UiKit.rememberLambda(1745785952,
                                    new ItemText(option, (byte) 1), composer);
                            // The action is keyed on the coroutine scope by instance and on the
                            // callback and option by changed. The | operator keeps all three slot
                            // reads, so a change to any one of them builds a new ItemAction for
                            // this row.
                            boolean changedOption = composer.changedInstance(scope) | composer.changed(onOptionSelected)
                                    | composer.changed(option);
                            Object optionAction = composer.rememberedValue();
                            if (changedOption || optionAction == empty) {
                                optionAction = new ItemAction(scope, option, onOptionSelected, (byte) 6);
                                composer.updateRememberedValue(optionAction);
                            }
                            Rows.listItem(optionTitle, optionDescription, (Action) optionAction, null, false, null, 0L,
                                    0L, null, composer, 54);
                            // Closes the row node opened for this option. Start and end stay
                            // balanced on every iteration, including when the list is empty and
                            // the loop body never runs.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Activity activity = (Activity) stateValue;
                    List entries = (List) targetValue;
                    Function2 onResult = (Function2) extraValue;
                    StreamConfig screenScope = (StreamConfig) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the caller left the scope's bits at 0, meaning uncertain, screenScope
                    // itself is compared and 4 (changed) or 2 (same) is recorded. Example: changed
                    // = 16 with an unchanged scope becomes 18, and 18 & 0x13 is 18, so
                    // shouldExecute may skip; a changed scope gives 20 and the body runs.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(screenScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Bits 1 to 3 equal to 4 mean the scope changed. In that case a new
                        // CreationCallback replaces the cached one even though the slot is already
                        // filled.
                        int scopeChanged = (changed & 0xe) == 4 ? 1 : 0;
                        Object creationCallback = composer.rememberedValue();
                        if (scopeChanged != 0 || creationCallback == empty) {
                            creationCallback = new CreationCallback(screenScope, (byte) 24);
                            composer.updateRememberedValue(creationCallback);
                        }
                        Function1 onCreation = (Function1) creationCallback;
                        // The StreamViewModel comes from the current ViewModelStoreOwner's store.
                        // It is obtained with a remembered factory and with creation extras that
                        // carry onCreation, so the callback bound to screenScope reaches the
                        // creation step.
                        ViewModelStoreOwner owner = StoreOwners.current(composer);
                        if (owner != null) {
                            ViewModelFactory factory = LayerWidgets.rememberFactory(ComposeSupport.storeOf(owner),
                                    composer);
                            CreationExtras extras = FormWidgets.withCreationCallback(
                                    ComposeSupport.creationExtrasOf(owner), onCreation);
                            StreamViewModel screenViewModel = (StreamViewModel) ViewModels.obtain(
                                    ClassRefs.of(StreamViewModel.class), owner, factory, extras, composer, 0);
                            // The activity action is keyed on both the activity and the entry list
                            // by instance. A new list object therefore builds a new
                            // ActivityAction, even if the old and new lists hold the same items.
                            boolean changedActivity = composer.changedInstance(activity)
                                    | composer.changedInstance(entries);
                            Object activityAction = composer.rememberedValue();
                            if (changedActivity || activityAction == empty) {
                                activityAction = new ActivityAction(activity, entries, (byte) 20);
                                composer.updateRememberedValue(activityAction);
                            }
                            Action onActivityAction = (Action) activityAction;
                            // ResultCallback wraps onResult and is keyed only on it.
                            // ConnectionEditor.show receives the view model, the activity action
                            // and this callback together.
                            boolean changedResult = composer.changed(onResult);
                            Object resultCallback = composer.rememberedValue();
                            if (changedResult || resultCallback == empty) {
                                resultCallback = new ResultCallback(onResult, (byte) 1);
                                composer.updateRememberedValue(resultCallback);
                            }
                            ConnectionEditor.show(screenViewModel, onActivityAction, (Function2) resultCallback, composer, 8);
                        } else {
                            // When no owner is provided, Defaults.fail is called with the message.
                            // If that call returns, unit is set to null, and null becomes this
                            // branch's result in place of Unit.
                            Defaults.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            unit = null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    MutableState codecState = (MutableState) stateValue;
                    CodecCapabilityViewModel codecViewModel = (CodecCapabilityViewModel) targetValue;
                    ActivityResultLauncher inputController = (ActivityResultLauncher) extraValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The switch is shown on exactly when safUri has at least one character; a
                        // zero-length safUri shows it off. The value is read from the
                        // RecorderState held in codecState at this recomposition.
                        boolean hasName = ((RecorderState) codecState.getValue()).safUri.length() > 0;
                        // The toggle handler captures the state, the view model and the result
                        // launcher. It is rebuilt when the state object changes or either instance
                        // changes, and ToggleAction receives the new checked value as its single
                        // argument.
                        boolean changedToggle = composer.changed(codecState) | composer.changedInstance(codecViewModel)
                                | composer.changedInstance(inputController);
                        Object toggleAction = composer.rememberedValue();
                        if (changedToggle || toggleAction == empty) {
                            toggleAction = new ToggleAction(codecState, codecViewModel, inputController, (byte) 16);
                            composer.updateRememberedValue(toggleAction);
                        }
                        Switches.toggle(hasName, (Function1) toggleAction, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) targetValue;
                    MutableState buttonState = (MutableState) stateValue;
                    ClickTarget clickTarget = (ClickTarget) extraValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The click handler is keyed on the scope, the button state and the click
                        // target. The resulting ItemAction is tagged 22, unlike the option rows'
                        // tag 6, although both come from the same class.
                        boolean changedClick = composer.changedInstance(scope) | composer.changed(buttonState)
                                | composer.changedInstance(clickTarget);
                        Object clickAction = composer.rememberedValue();
                        if (changedClick || clickAction == empty) {
                            clickAction = new ItemAction(scope, buttonState, clickTarget, (byte) 22);
                            composer.updateRememberedValue(clickAction);
                        }
                        // The icon button receives the cached action and Checks.closeIcon as its
                        // content. The other arguments are passed as null or false and left to the
                        // defaults that the trailing masks select.
                        IconButtons.button((Action) clickAction, null, false, null, null, Checks.closeIcon, composer,
                                1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                return composeCameraParams(scopeArg, composerArg, changedArg);
            default:
                {
                    // The default branch builds the web layer editor inside a column padded by the
                    // PaddingValues scope argument. The padding is compared itself, as in kind 3,
                    // before deciding whether to skip.
                    MutableState layerState = (MutableState) stateValue;
                    CropViewModel layerViewModel = (CropViewModel) targetValue;
                    Action onDone = (Action) extraValue;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Arrangement.Horizontal rowArrangement = Foundation.rowArrangement;
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        Modifier paddingModifier = UiKit.paddingModifier(padding, composer);
                        MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Foundation.columnArrangement,
                                Alignments.start, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // The padding modifier from the scope argument becomes the column's
                        // materialized modifier. Nested rows use the empty modifier instead, so
                        // only the outer column carries the scaffold padding.
                        Modifier columnModifier = ModifierMaterializer.materialize(composer, paddingModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposeSupport.setProperty(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = NodeSetters.setLocalMap;
                        ComposeSupport.setProperty(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        ComposeSupport.setProperty(setKeyHash, composer, keyHashValue);
                        ComposeSupport.finishKeyHash(composer);
                        Function2 setModifier = NodeSetters.setModifier;
                        ComposeSupport.setProperty(setModifier, composer, columnModifier);
                        // Nullable strings from WebLayerState become empty text, so the fields
                        // never receive null. The same fallback follows for the URL and for
                        // customCode.
                        String name = ((WebLayerState) layerState.getValue()).name;
                        if (name == null) {
                            name = "";
                        }
                        // Every LayerChange handler is keyed only on the view model. They differ
                        // only in the byte they carry. State values are read fresh at each
                        // recomposition, so a state change alone does not rebuild the handlers.
                        boolean changedName = composer.changedInstance(layerViewModel);
                        Object nameChange = composer.rememberedValue();
                        if (changedName || nameChange == empty) {
                            nameChange = new LayerChange(layerViewModel, (byte) 21);
                            composer.updateRememberedValue(nameChange);
                        }
                        LayerFields.nameField(name, (Function1) nameChange, composer, 0);
                        ComposableLambda urlLabel = SettingsIcons.urlLabel;
                        String urlValue = ((WebLayerState) layerState.getValue()).url;
                        String url = urlValue == null ? "" : urlValue;
                        boolean changedUrl = composer.changedInstance(layerViewModel);
                        Object urlChange = composer.rememberedValue();
                        if (changedUrl || urlChange == empty) {
                            urlChange = new LayerChange(layerViewModel, (byte) 24);
                            composer.updateRememberedValue(urlChange);
                        }
                        Function1 onUrlChange = (Function1) urlChange;
                        ValidationError urlValidation = ((WebLayerState) layerState.getValue()).urlValidation;
                        EmptyFilter valid = EmptyFilter.INSTANCE;
                        // The URL field is marked as an error whenever urlValidation is not equal
                        // to EmptyFilter.INSTANCE. EmptyFilter therefore stands for "no problem"
                        // both here and for the error check below.
                        UrlInput.field(R.string.layer_url_title, urlLabel, url, onUrlChange,
                                !Checks.areEqual(urlValidation, valid), null, 0, composer, 48, 96);
                        // The error row appears only when error differs from EmptyFilter. The else
                        // branch opens and closes an empty group under a different key, so the
                        // slot table can tell the two branches apart when the error appears or
                        // clears.
                        if (!Checks.areEqual(((WebLayerState) layerState.getValue()).error, valid)) {
                            composer.startReplaceGroup(-479716132);
                            MeasurePolicy errorRowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically,
                                    composer, 48);
                            int errorRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap errorRowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier errorRowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.setProperty(setMeasurePolicy, composer, errorRowPolicy);
                            ComposeSupport.setProperty(setLocalMap, composer, errorRowLocalMap);
                            // KeyHashUpdater.update stands where the outer column uses setProperty
                            // for the key hash plus finishKeyHash. The setters still run in the
                            // same order: measure policy, locals, key hash, then modifier.
                            KeyHashUpdater.update(errorRowKeyHash, composer, setKeyHash, composer);
                            ComposeSupport.setProperty(setModifier, composer, errorRowModifier);
                            androidx.compose.ui.graphics.vector.ImageVector errorIcon = UiKit.errorIcon();
                            Modifier iconSize = Sizes.size(modifierRoot, 24.0F);
                            CompositionLocal localColors = ColorLocals.LOCAL;
                            // The icon and the text both take the error colour from the
                            // ColorScheme consumed from the composition local, so both follow the
                            // current theme.
                            Icons.icon(errorIcon, "Error", iconSize, ColorLocals.error((ColorScheme) composer.consume(localColors)),
                                    composer, 432, 0);
                            String errorText = SliderPrefs.errorText(((WebLayerState) layerState.getValue()).error,
                                    false, composer, 8, 1);
                            TextStyle errorStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).getBodyMedium();
                            Texts.text(errorText, null, ColorLocals.error((ColorScheme) composer.consume(localColors)), 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-479108780);
                            composer.endReplaceGroup();
                        }
                        String codeValue = ((WebLayerState) layerState.getValue()).customCode;
                        String code = codeValue == null ? "" : codeValue;
                        // Ascii keys without autocorrect (KeyboardType 2, autoCorrect off).
                        androidx.compose.foundation.text.KeyboardOptions keyboardOptions = FieldKeyboards.options(2, 1);
                        boolean changedCode = composer.changedInstance(layerViewModel);
                        Object codeChange = composer.rememberedValue();
                        if (changedCode || codeChange == empty) {
                            codeChange = new LayerChange(layerViewModel, (byte) 25);
                            composer.updateRememberedValue(codeChange);
                        }
                        TextFields.field(code, (Function1) codeChange, null, false, false, null,
                                SettingsIcons.fieldLabel, null, null, null, false, null, keyboardOptions, null, false,
                                20, 2, null, null, composer, 1572864, 906166272, 7569340);
                        // A null drawIndex shows as 0. Unlike the LayerChange handlers, this
                        // handler is a method reference object naming updateWebDrawIndex with an
                        // int-taking descriptor.
                        Integer drawIndexValue = ((WebLayerState) layerState.getValue()).drawIndex;
                        int drawIndex = drawIndexValue != null ? drawIndexValue.intValue() : 0;
                        boolean changedDrawIndex = composer.changedInstance(layerViewModel);
                        Object drawIndexChange = composer.rememberedValue();
                        if (changedDrawIndex || drawIndexChange == empty) {
                            drawIndexChange = new LayerMethodRef(1, layerViewModel, CropViewModel.class,
                                    "updateWebDrawIndex", "updateWebDrawIndex(I)V", 0, (byte) 21);
                            composer.updateRememberedValue(drawIndexChange);
                        }
                        UiKit.drawIndexPicker(drawIndex, (Function1) drawIndexChange, composer, 0);
                        int orientation = ((WebLayerState) layerState.getValue()).orientation;
                        boolean changedOrientation = composer.changedInstance(layerViewModel);
                        Object orientationChange = composer.rememberedValue();
                        if (changedOrientation || orientationChange == empty) {
                            // The orientation handler names updateLayerOrientation with an int
                            // descriptor. The orientation value itself is a plain int, so no null
                            // fallback is needed here.
                            orientationChange = new LayerMethodRef(1, layerViewModel, CropViewModel.class,
                                    "updateLayerOrientation", "updateLayerOrientation(I)V", 0, (byte) 22);
                            composer.updateRememberedValue(orientationChange);
                        }
                        LayerWidgets.orientationPicker(orientation, (Function1) orientationChange, composer, 0);
                        int zOrder = ((WebLayerState) layerState.getValue()).zOrder;
                        boolean changedZOrder = composer.changedInstance(layerViewModel);
                        Object zOrderChange = composer.rememberedValue();
                        if (changedZOrder || zOrderChange == empty) {
                            zOrderChange = new LayerChange(layerViewModel, (byte) 15);
                            composer.updateRememberedValue(zOrderChange);
                        }
                        // The z-order number field passes null as its modifier. The trailing 49
                        // marks the omitted arguments as defaulted, and a description text in the
                        // secondary colour follows below the field.
                        FormWidgets.numberField(null, R.string.layer_zorder_title, zOrder, (Function1) zOrderChange,
                                null, 0, composer, 0, 49);
                        String zOrderDescription = StringRes.get(R.string.layer_zorder_description, composer);
                        CompositionLocal localTypography = TypographyLocals.LOCAL;
                        TextStyle descriptionStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
                        Texts.text(zOrderDescription, null, ColorLocals.secondary((ColorScheme) composer.consume(ColorLocals.LOCAL)),
                                0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                        // extraSection receives the view model and the whole current WebLayerState
                        // snapshot, rather than single fields.
                        LayerWidgets.extraSection(layerViewModel, (WebLayerState) layerState.getValue(), composer, 72);
                        MeasurePolicy relativeRowPolicy = RowPolicies.measurePolicy(rowArrangement,
                                centerVertically, composer, 48);
                        int relativeRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap relativeRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier relativeRowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.setProperty(setMeasurePolicy, composer, relativeRowPolicy);
                        ComposeSupport.setProperty(setLocalMap, composer, relativeRowLocalMap);
                        KeyHashUpdater.update(relativeRowKeyHash, composer, setKeyHash, composer);
                        ComposeSupport.setProperty(setModifier, composer, relativeRowModifier);
                        Texts.text(StringRes.get(R.string.weblayer_size_relative, composer), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        Spacers.spacer(composer, Sizes.size(modifierRoot, 8.0F));
                        // The relative-size switch sits in its own row next to its label,
                        // separated by an 8-unit spacer. The row is closed before relativeSize is
                        // read again to pick the sizing controls.
                        boolean relativeSize = ((WebLayerState) layerState.getValue()).relativeSize;
                        boolean changedRelative = composer.changedInstance(layerViewModel);
                        Object relativeChange = composer.rememberedValue();
                        if (changedRelative || relativeChange == empty) {
                            relativeChange = new LayerChange(layerViewModel, (byte) 16);
                            composer.updateRememberedValue(relativeChange);
                        }
                        Switches.toggle(relativeSize, (Function1) relativeChange, null, false, null, composer, 0, 124);
                        composer.endNode();
                        // The relative flag chooses between percentage sliders and pixel fields.
                        // Each branch has its own replace group key, so toggling the switch
                        // replaces one set of controls with the other instead of reusing
                        // mismatched slots.
                        if (((WebLayerState) layerState.getValue()).relativeSize) {
                            composer.startReplaceGroup(-477192515);
                            Texts.text(StringRes.get(R.string.weblayer_width_percent_title, composer), null, 0L, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            Float widthPercentLabel = ((WebLayerState) layerState.getValue()).widthPercent;
                            // The percent label multiplies the stored fraction by 100 before
                            // formatting. A null widthPercent shows as 1.0 × 100 = 100, and 0.25
                            // shows as 25.
                            Texts.text(StringRes.format(R.string.layer_scale_format,
                                    new Object[]{(widthPercentLabel != null ? widthPercentLabel.floatValue() : 1.0F)
                                            * 100.0F}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(localTypography)).getTitleSmall(), composer, 0, 0,
                                    131070);
                            Float widthPercentValue = ((WebLayerState) layerState.getValue()).widthPercent;
                            float widthPercent = widthPercentValue != null ? widthPercentValue.floatValue() : 1.0F;
                            // Both sliders work on the stored fraction between 0 and 1, while the
                            // labels above show percentages. A null value is treated as 1.0, the
                            // same default the label uses.
                            FloatRange widthRange = new FloatRange(0.0F, 1.0F);
                            boolean changedWidth = composer.changedInstance(layerViewModel);
                            Object widthChange = composer.rememberedValue();
                            if (changedWidth || widthChange == empty) {
                                widthChange = new LayerChange(layerViewModel, (byte) 17);
                                composer.updateRememberedValue(widthChange);
                            }
                            Sliders.slider(widthPercent, (Function1) widthChange, null, false, widthRange, 100, null,
                                    null, composer, 196608);
                            Texts.text(StringRes.get(R.string.weblayer_height_percent_title, composer), null, 0L, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            Float heightPercentLabel = ((WebLayerState) layerState.getValue()).heightPercent;
                            Texts.text(StringRes.format(R.string.layer_scale_format,
                                    new Object[]{(heightPercentLabel != null ? heightPercentLabel.floatValue() : 1.0F)
                                            * 100.0F}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(localTypography)).getTitleSmall(), composer, 0, 0,
                                    131070);
                            Float heightPercentValue = ((WebLayerState) layerState.getValue()).heightPercent;
                            float heightPercent = heightPercentValue != null ? heightPercentValue.floatValue() : 1.0F;
                            FloatRange heightRange = new FloatRange(0.0F, 1.0F);
                            boolean changedHeight = composer.changedInstance(layerViewModel);
                            Object heightChange = composer.rememberedValue();
                            if (changedHeight || heightChange == empty) {
                                heightChange = new LayerChange(layerViewModel, (byte) 18);
                                composer.updateRememberedValue(heightChange);
                            }
                            Sliders.slider(heightPercent, (Function1) heightChange, null, false, heightRange, 100, null,
                                    null, composer, 196608);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-475900621);
                            MeasurePolicy sizeRowPolicy = RowPolicies.measurePolicy(rowArrangement, Alignments.top,
                                    composer, 0);
                            int sizeRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap sizeRowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier sizeRowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.setProperty(setMeasurePolicy, composer, sizeRowPolicy);
                            ComposeSupport.setProperty(setLocalMap, composer, sizeRowLocalMap);
                            KeyHashUpdater.update(sizeRowKeyHash, composer, setKeyHash, composer);
                            ComposeSupport.setProperty(setModifier, composer, sizeRowModifier);
                            // Both pixel fields share this modifier. A weight of 1 with fill
                            // splits the row width equally between them, and 5 units of symmetric
                            // padding are added.
                            Modifier fieldModifier = LayoutKit.paddingSymmetric(new LayoutWeightElement(1.0F, true), 5.0F,
                                    0.0F, 2);
                            Float widthPxValue = ((WebLayerState) layerState.getValue()).widthPx;
                            // A stored pixel width is rounded to an int for the number field. A
                            // null width shows 1280, and a null height below shows 720.
                            int widthPx = widthPxValue != null ? Widgets.roundToInt(widthPxValue.floatValue()) : 1280;
                            boolean changedWidthPx = composer.changedInstance(layerViewModel);
                            Object widthPxChange = composer.rememberedValue();
                            if (changedWidthPx || widthPxChange == empty) {
                                widthPxChange = new LayerChange(layerViewModel, (byte) 19);
                                composer.updateRememberedValue(widthPxChange);
                            }
                            FormWidgets.numberField(fieldModifier, R.string.weblayer_width_px_title, widthPx,
                                    (Function1) widthPxChange, null, 0, composer, 0, 48);
                            Float heightPxValue = ((WebLayerState) layerState.getValue()).heightPx;
                            int heightPx = heightPxValue != null ? Widgets.roundToInt(heightPxValue.floatValue()) : 720;
                            boolean changedHeightPx = composer.changedInstance(layerViewModel);
                            Object heightPxChange = composer.rememberedValue();
                            if (changedHeightPx || heightPxChange == empty) {
                                heightPxChange = new LayerChange(layerViewModel, (byte) 20);
                                composer.updateRememberedValue(heightPxChange);
                            }
                            FormWidgets.numberField(fieldModifier, R.string.weblayer_height_px_title, heightPx,
                                    (Function1) heightPxChange, null, 0, composer, 0, 48);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // InvokeAction is keyed on onDone, so a new callback from the caller
                        // replaces the cached one. The outlined button fills the full width.
                        boolean changedDone = composer.changed(onDone);
                        Object doneAction = composer.rememberedValue();
                        if (changedDone || doneAction == empty) {
                            doneAction = new InvokeAction(onDone, (byte) 3);
                            composer.updateRememberedValue(doneAction);
                        }
                        Buttons.outlinedButton((Action) doneAction, Sizes.fillMaxWidth(modifierRoot, 1.0F), false, null,
                                null, null, null, null, SettingsIcons.buttonContent, composer, 805306416, 508);
                        Texts.text(StringRes.get(R.string.layer_scale_in_percents_title, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        // Unlike the percentage labels, the scale value is passed to its format
                        // string as stored, with no multiplication by 100.
                        Texts.text(StringRes.format(R.string.layer_scale_in_percents_format,
                                new Object[]{((WebLayerState) layerState.getValue()).scale}, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(localTypography)).getTitleSmall(), composer, 0, 0, 131070);
                        float scale = ((WebLayerState) layerState.getValue()).scale;
                        boolean changedScale = composer.changedInstance(layerViewModel);
                        Object scaleChange = composer.rememberedValue();
                        if (changedScale || scaleChange == empty) {
                            scaleChange = new LayerChange(layerViewModel, (byte) 22);
                            composer.updateRememberedValue(scaleChange);
                        }
                        // The scale slider reads the raw scale float and uses the shared
                        // Choices.SCALE_RANGE with 249 as its step argument. Its handler is
                        // LayerChange tag 22.
                        Sliders.slider(scale, (Function1) scaleChange, null, false, Choices.SCALE_RANGE, 249, null,
                                null, composer, 196608);
                        // The play-media row and its hint row are emitted only on API level 29 or
                        // higher; lower levels get an empty group under a distinct key.
                        if (Build.VERSION.SDK_INT >= 29) {
                            composer.startReplaceGroup(-473829201);
                            MeasurePolicy mediaRowPolicy = RowPolicies.measurePolicy(rowArrangement,
                                    centerVertically, composer, 48);
                            int mediaRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap mediaRowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier mediaRowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.setProperty(setMeasurePolicy, composer, mediaRowPolicy);
                            ComposeSupport.setProperty(setLocalMap, composer, mediaRowLocalMap);
                            KeyHashUpdater.update(mediaRowKeyHash, composer, setKeyHash, composer);
                            ComposeSupport.setProperty(setModifier, composer, mediaRowModifier);
                            Texts.text(StringRes.get(R.string.layer_play_media_title, composer), null, 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            Spacers.spacer(composer, Sizes.size(modifierRoot, 8.0F));
                            Boolean playMediaValue = ((WebLayerState) layerState.getValue()).playMedia;
                            // A null playMedia shows the switch off. Its handler is keyed only on
                            // the view model, like the other layer handlers.
                            boolean playMedia = playMediaValue != null ? playMediaValue.booleanValue() : false;
                            boolean changedPlayMedia = composer.changedInstance(layerViewModel);
                            Object playMediaChange = composer.rememberedValue();
                            if (changedPlayMedia || playMediaChange == empty) {
                                playMediaChange = new LayerChange(layerViewModel, (byte) 23);
                                composer.updateRememberedValue(playMediaChange);
                            }
                            Switches.toggle(playMedia, (Function1) playMediaChange, null, false, null, composer, 0, 124);
                            composer.endNode();
                            MeasurePolicy hintRowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically,
                                    composer, 48);
                            int hintRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap hintRowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier hintRowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.setProperty(setMeasurePolicy, composer, hintRowPolicy);
                            ComposeSupport.setProperty(setLocalMap, composer, hintRowLocalMap);
                            KeyHashUpdater.update(hintRowKeyHash, composer, setKeyHash, composer);
                            ComposeSupport.setProperty(setModifier, composer, hintRowModifier);
                            Texts.text(StringRes.get(R.string.layer_play_media_hint, composer), null, 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-473270860);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer padded column opened at the start of this branch. Every
                        // row opened inside it has already been closed.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 0 body. It lays out the stream connection form in a padded column. Every field is read
     * from the StreamSettings2 value in state, and each input is wired to a StreamViewModel method
     * through SettingsMethodRef. The context is used only by the SRT address action.
     */
    private final Object composeSettings(Object paddingArg, Object composerArg, Object changedArg) {
        MutableState state = (MutableState) this.state;
        StreamViewModel viewModel = (StreamViewModel) this.target;
        Context context = (Context) this.extra;
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // This uses the same bit handling as kind 3. When the padding's bits are 0 they are
        // resolved to 4 or 2, and the masked value 18 is the only one that lets shouldExecute
        // skip.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier paddingModifier = UiKit.paddingModifier(padding, composer);
            MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Foundation.columnArrangement, Alignments.start,
                    composer, 54);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, paddingModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.setProperty(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            ComposeSupport.setProperty(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            ComposeSupport.setProperty(setKeyHash, composer, keyHashValue);
            ComposeSupport.finishKeyHash(composer);
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSupport.setProperty(setModifier, composer, columnModifier);
            boolean ndiMode = ((StreamSettings2) state.getValue()).isNdi;
            // Read from the form state as StreamSettings2 names it (inferred): wizardMode is newRecord (hints for a new
            // connection), extended is forceWebRTC (the WebRTC token section shown before the URL is recognised).
            Object empty = Remember.EMPTY;
            // isNdi switches the whole form. The NDI branch shows the name and mode sections, then
            // the machine name, group, discovery and metadata fields. The protocol hints, URI
            // field and protocol sections appear only in the other branch.
            if (ndiMode) {
                composer.startReplaceGroup(-430978788);
                ConnectionFormSections.nameSection(state, viewModel, composer);
                ConnectionFormSections.modeSection(state, viewModel, composer);
                ConnectionSections.divider(composer);
                String machineName = ((StreamSettings2) state.getValue()).machineName;
                boolean changedMachineName = composer.changedInstance(viewModel);
                Object machineNameChange = composer.rememberedValue();
                if (changedMachineName || machineNameChange == empty) {
                    // SettingsMethodRef names a StreamViewModel method together with its JVM
                    // descriptor, here one taking a String. The byte tag differs for each method.
                    // Like all of these handlers, it is keyed only on the view model.
                    machineNameChange = new SettingsMethodRef(1, viewModel, StreamViewModel.class,
                            "onMachinenameChange", "onMachinenameChange(Ljava/lang/String;)V", 0, (byte) 8);
                    composer.updateRememberedValue(machineNameChange);
                }
                PrefFields.textField(R.string.ndi_machinename, machineName, (Function1) machineNameChange, false, null,
                        0, composer, 0, 56);
                String group = ((StreamSettings2) state.getValue()).group;
                boolean changedGroup = composer.changedInstance(viewModel);
                Object groupChange = composer.rememberedValue();
                if (changedGroup || groupChange == empty) {
                    SettingsMethodRef groupRef = new SettingsMethodRef(1, viewModel, StreamViewModel.class,
                            "onGroupChange", "onGroupChange(Ljava/lang/String;)V", 0, (byte) 9);
                    composer.updateRememberedValue(groupRef);
                    groupChange = groupRef;
                }
                PrefFields.textField(R.string.ndi_group, group, (Function1) groupChange, false, null, 0, composer, 0,
                        56);
                String discovery = ((StreamSettings2) state.getValue()).discovery;
                boolean changedDiscovery = composer.changedInstance(viewModel);
                Object discoveryChange = composer.rememberedValue();
                if (changedDiscovery || discoveryChange == empty) {
                    SettingsMethodRef discoveryRef = new SettingsMethodRef(1, viewModel, StreamViewModel.class,
                            "onDiscoveryChange", "onDiscoveryChange(Ljava/lang/String;)V", 0, (byte) 10);
                    composer.updateRememberedValue(discoveryRef);
                    discoveryChange = discoveryRef;
                }
                PrefFields.textField(R.string.discovery, discovery, (Function1) discoveryChange, false, null, 0,
                        composer, 0, 56);
                ConnectionSections.divider(composer);
                String metadata = ((StreamSettings2) state.getValue()).metadata;
                boolean changedMetadata = composer.changedInstance(viewModel);
                Object metadataChange = composer.rememberedValue();
                if (changedMetadata || metadataChange == empty) {
                    SettingsMethodRef metadataRef = new SettingsMethodRef(1, viewModel, StreamViewModel.class,
                            "onMetadataChange", "onMetadataChange(Ljava/lang/String;)V", 0, (byte) 11);
                    composer.updateRememberedValue(metadataRef);
                    metadataChange = metadataRef;
                }
                PrefFields.textField(R.string.metadata, metadata, (Function1) metadataChange, false, null, 7, composer,
                        196608, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-430922337);
                // The talkback hint needs both isTalkback and newRecord. An existing talkback
                // record gets only the empty group.
                if (((StreamSettings2) state.getValue()).isTalkback && ((StreamSettings2) state.getValue()).newRecord) {
                    composer.startReplaceGroup(1167869320);
                    ConnectionSections.hint(R.string.wizard_hint_talkback, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1167930824);
                    composer.endReplaceGroup();
                }
                // Hints by protocol ordinal. Ordinal 0 shows the general wizard hint, but only for
                // a new record not forced to WebRTC. Ordinal 1 shows the RTMP URL hint, ordinal 3
                // the SRT hint for a new record only, and ordinal 4 the RIST URL hint. Ordinal 2
                // and every other ordinal get an empty group.
                int hintOrdinal = ((StreamSettings2) state.getValue()).protocol.ordinal();
                if (hintOrdinal != 0) {
                    if (hintOrdinal != 1) {
                        if (hintOrdinal != 3) {
                            if (hintOrdinal != 4) {
                                composer.startReplaceGroup(1168448710);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1901972702);
                                ConnectionSections.hint(R.string.wizard_hint_rist_url, composer);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-1901976968);
                            if (((StreamSettings2) state.getValue()).newRecord) {
                                composer.startReplaceGroup(1168282085);
                                ConnectionSections.hint(R.string.wizard_hint_srt, composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1168346472);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-1901979582);
                        ConnectionSections.hint(R.string.wizard_hint_rtmp_url, composer);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1901984592);
                    if (((StreamSettings2) state.getValue()).newRecord && !((StreamSettings2) state.getValue()).forceWebRTC) {
                        composer.startReplaceGroup(1168072649);
                        ConnectionSections.hint(R.string.wizard_hint, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1168133192);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                ConnectionFormSections.nameSection(state, viewModel, composer);
                // The IPv6 URL hint is shown for every non-NDI record, whatever the protocol, just
                // above the URI field.
                ConnectionSections.hint(R.string.wizard_hint_ipv6_url, composer);
                String uri = ((StreamSettings2) state.getValue()).uri;
                boolean changedUri = composer.changedInstance(viewModel);
                Object uriChange = composer.rememberedValue();
                if (changedUri || uriChange == empty) {
                    SettingsMethodRef uriRef = new SettingsMethodRef(1, viewModel, StreamViewModel.class, "onUriChange",
                            "onUriChange(Ljava/lang/String;)V", 0, (byte) 7);
                    composer.updateRememberedValue(uriRef);
                    uriChange = uriRef;
                }
                Function1 onUriChange = (Function1) uriChange;
                // The instanceof test treats any value that is not an EmptyFilter as an error.
                // Because null instanceof gives false, a null uriError also marks the field as an
                // error.
                boolean uriError = !(((StreamSettings2) state.getValue()).uriError instanceof EmptyFilter);
                ComposableLambda uriSupporting = UiKit.rememberLambda(800795991, new SupportingText(state, (byte) 16),
                        composer);
                ProtocolType protocol = ((StreamSettings2) state.getValue()).protocol;
                ProtocolType unsupported = ProtocolType.UNSUPPORTED;
                // The int argument is 7 only when the protocol is UNSUPPORTED and WebRTC is not
                // forced. A recognised protocol, or forced WebRTC, gives 6.
                UrlInput.field(R.string.connection_uri, null, uri, onUriChange, uriError, uriSupporting,
                        protocol == unsupported && !((StreamSettings2) state.getValue()).forceWebRTC ? 7 : 6, composer,
                        196608, 2);
                // The mode section follows the URI only for a recognised protocol on a
                // non-talkback record. Otherwise an empty group under its own key keeps the slot
                // layout consistent.
                if (((StreamSettings2) state.getValue()).protocol != unsupported
                        && !((StreamSettings2) state.getValue()).isTalkback) {
                    composer.startReplaceGroup(681888931);
                    ConnectionFormSections.modeSection(state, viewModel, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(681927371);
                    composer.endReplaceGroup();
                }
                int protocolOrdinal = ((StreamSettings2) state.getValue()).protocol.ordinal();
                Modifier modifierRoot = EmptyModifier.INSTANCE;
                // The ordinal switch adds the protocol-specific sections. Each case opens its own
                // group, and its last endReplaceGroup closes that group before the break.
                switch (protocolOrdinal) {
                    case 0:
                        composer.startReplaceGroup(682407747);
                        // In case 0 each inner test opens a group under its own key, and the
                        // single endReplaceGroup that follows closes whichever one was opened. The
                        // advanced section needs forceWebRTC, and the talkback section needs
                        // isTalkback.
                        if (((StreamSettings2) state.getValue()).forceWebRTC) {
                            composer.startReplaceGroup(2100224517);
                            ConnectionFormSections.advancedSection(state, viewModel, composer);
                        } else {
                            composer.startReplaceGroup(682464043);
                        }
                        composer.endReplaceGroup();
                        if (((StreamSettings2) state.getValue()).isTalkback) {
                            composer.startReplaceGroup(2100226407);
                            ConnectionFormSections.talkbackSection(state, viewModel, composer);
                        } else {
                            composer.startReplaceGroup(682524555);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        composer.startReplaceGroup(2100210226);
                        // For ordinal 1 a talkback record shows only the talkback section.
                        // Otherwise the CDN selector is shown, and the auth section is added when
                        // the stored cdn is custom.
                        if (((StreamSettings2) state.getValue()).isTalkback) {
                            composer.startReplaceGroup(2100211079);
                            ConnectionFormSections.talkbackSection(state, viewModel, composer);
                        } else {
                            composer.startReplaceGroup(2100211776);
                            String cdnTitle = StringRes.get(R.string.cdn, composer);
                            // The CDN names are listed in index order. cdnIndex picks the current
                            // entry, and onCdnChange is declared as taking an int, so the handler
                            // deals in positions, not names.
                            List cdnNames = ConnectionSections.listOf(new String[]{
                                    StringRes.get(R.string.default_cdn, composer),
                                    StringRes.get(R.string.rtmp_cdn, composer),
                                    StringRes.get(R.string.akamai_cdn, composer),
                                    StringRes.get(R.string.llnw_cdn, composer),
                                    StringRes.get(R.string.telegram_cdn, composer)});
                            int cdn = ((StreamSettings2) state.getValue()).cdnIndex;
                            boolean changedCdn = composer.changedInstance(viewModel);
                            Object cdnChange = composer.rememberedValue();
                            if (changedCdn || cdnChange == empty) {
                                SettingsMethodRef cdnRef = new SettingsMethodRef(1, viewModel, StreamViewModel.class,
                                        "onCdnChange", "onCdnChange(I)V", 0, (byte) 22);
                                composer.updateRememberedValue(cdnRef);
                                cdnChange = cdnRef;
                            }
                            Choices.selector(cdnTitle, cdnNames, cdn, (Function1) cdnChange, composer, 0);
                            // Buttons.isCustom is applied to the stored cdn value, not to
                            // cdnIndex. The auth fields therefore follow whatever that check
                            // reports for the saved value.
                            if (Buttons.isCustom(((StreamSettings2) state.getValue()).cdn)) {
                                composer.startReplaceGroup(1600838247);
                                ConnectionFormSections.authSection(state, viewModel, composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1600873804);
                                composer.endReplaceGroup();
                            }
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        composer.startReplaceGroup(2100213348);
                        ConnectionFormSections.authSection(state, viewModel, composer);
                        composer.endReplaceGroup();
                        break;
                    case 3:
                        {
                            composer.startReplaceGroup(2100215010);
                            String srtTypeTitle = StringRes.get(R.string.srt_type, composer);
                            // The SRT types are listed as caller, listener and rendezvous, in that
                            // order. The checks below treat srtMode 1 as listener and 2 as
                            // rendezvous, matching these positions.
                            List srtTypes = ConnectionSections.listOf(new String[]{
                                    StringRes.get(R.string.caller, composer),
                                    StringRes.get(R.string.listener, composer),
                                    StringRes.get(R.string.rendezvous, composer)});
                            int srtMode = ((StreamSettings2) state.getValue()).srtMode;
                            boolean changedSrtMode = composer.changedInstance(viewModel);
                            Object srtModeChange = composer.rememberedValue();
                            if (changedSrtMode || srtModeChange == empty) {
                                SettingsMethodRef srtModeRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onSrtModeChange", "onSrtModeChange(I)V", 0, (byte) 13);
                                composer.updateRememberedValue(srtModeRef);
                                srtModeChange = srtModeRef;
                            }
                            Choices.selector(srtTypeTitle, srtTypes, srtMode, (Function1) srtModeChange, composer, 0);
                            // The IP address text appears for srtMode 1 or 2; mode 0, or any other
                            // value, gets the empty group.
                            if (((StreamSettings2) state.getValue()).srtMode != 1
                                    && ((StreamSettings2) state.getValue()).srtMode != 2) {
                                composer.startReplaceGroup(-910199700);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-911191762);
                                // The click action is keyed on the state and on the context
                                // instance. The text becomes clickable through
                                // Foundation.clickable, with the ContextAction as its click
                                // handler.
                                boolean changedAddresses = composer.changed(state) | composer.changedInstance(context);
                                Object addressesAction = composer.rememberedValue();
                                if (changedAddresses || addressesAction == empty) {
                                    addressesAction = new ContextAction(state, context, (byte) 15);
                                    composer.updateRememberedValue(addressesAction);
                                }
                                Modifier addressesModifier = Foundation.clickable(modifierRoot, false, null,
                                        (Action) addressesAction, 15);
                                List ipAddresses = ((StreamSettings2) state.getValue()).ips;
                                // StringMapper captures no inputs, so it is cached with only the
                                // empty-slot test and built once for this slot.
                                Object addressMapper = composer.rememberedValue();
                                if (addressMapper == empty) {
                                    addressMapper = new StringMapper((byte) 11);
                                    composer.updateRememberedValue(addressMapper);
                                }
                                // joinToString puts each address on its own line. An empty list
                                // yields an empty string inside the formatted text, so the label
                                // still shows without any addresses.
                                Texts.text(StringRes.format(R.string.ip_addresses,
                                        new Object[]{Iterables.joinToString(ipAddresses, "\n", null, null,
                                                (Function1) addressMapper, 30)}, composer), addressesModifier, 0L, 0L,
                                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                                composer.endReplaceGroup();
                            }
                            // The max-connections row appears only for listener mode 1. It holds a
                            // label, a vertical divider, a minus button, the bold count and a plus
                            // button.
                            if (((StreamSettings2) state.getValue()).srtMode == 1) {
                                composer.startReplaceGroup(-910110110);
                                ConnectionSections.hint(R.string.wizard_hint_listener, composer);
                                Alignment.Vertical centerVertically = Alignments.centerVertically;
                                MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Foundation.rowArrangement,
                                        centerVertically, composer, 48);
                                int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                                Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                ComposeSupport.setProperty(setMeasurePolicy, composer, rowPolicy);
                                ComposeSupport.setProperty(setLocalMap, composer, rowLocalMap);
                                KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                                ComposeSupport.setProperty(setModifier, composer, rowModifier);
                                Texts.text(StringRes.get(R.string.srt_max_connections, composer), null, 0L, 0L, null,
                                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                Widgets.verticalDivider(null, 0.0F, 0L, composer, 0, 7);
                                // The minus button is enabled only above 1, and the plus button
                                // only below 10, so the UI moves the count within 1 to 10.
                                // Example: at 1 only plus is enabled; at 10 only minus is.
                                boolean canDecrease = ((StreamSettings2) state.getValue()).listenerMaxConn > 1;
                                boolean changedDecrease = composer.changedInstance(viewModel) | composer.changed(state);
                                Object decreaseAction = composer.rememberedValue();
                                if (changedDecrease || decreaseAction == empty) {
                                    // Both buttons share the MaxConnectionsAction class. They are
                                    // told apart by tag 0 or 1 and keyed on the view model and the
                                    // state.
                                    decreaseAction = new MaxConnectionsAction(viewModel, state, (byte) 0);
                                    composer.updateRememberedValue(decreaseAction);
                                }
                                Buttons.iconButton((Action) decreaseAction, null, canDecrease, null, null, null,
                                        SettingsIcons.decrease, composer, 805306368, 506);
                                Texts.text(String.valueOf(((StreamSettings2) state.getValue()).listenerMaxConn), null,
                                        0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
                                        0, 262078);
                                boolean canIncrease = ((StreamSettings2) state.getValue()).listenerMaxConn < 10;
                                boolean changedIncrease = composer.changedInstance(viewModel) | composer.changed(state);
                                Object increaseAction = composer.rememberedValue();
                                if (changedIncrease || increaseAction == empty) {
                                    increaseAction = new MaxConnectionsAction(viewModel, state, (byte) 1);
                                    composer.updateRememberedValue(increaseAction);
                                }
                                Buttons.iconButton((Action) increaseAction, null, canIncrease, null, null, null,
                                        SettingsIcons.increase, composer, 805306368, 506);
                                composer.endNode();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-909085684);
                                composer.endReplaceGroup();
                            }
                            // The latency field shows an int, but onLatencyChange is declared as
                            // taking a String. The field's handler therefore passes text on to the
                            // view model.
                            int latency = ((StreamSettings2) state.getValue()).latency;
                            boolean changedLatency = composer.changedInstance(viewModel);
                            Object latencyChange = composer.rememberedValue();
                            if (changedLatency || latencyChange == empty) {
                                SettingsMethodRef latencyRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onLatencyChange",
                                        "onLatencyChange(Ljava/lang/String;)V", 0, (byte) 16);
                                composer.updateRememberedValue(latencyRef);
                                latencyChange = latencyRef;
                            }
                            FormWidgets.numberField(null, R.string.latency, latency, (Function1) latencyChange, null, 0,
                                    composer, 0, 49);
                            ConnectionSections.hint(R.string.wizard_hint_latency, composer);
                            String passphrase = ((StreamSettings2) state.getValue()).passphrase;
                            boolean changedPassphrase = composer.changedInstance(viewModel);
                            Object passphraseChange = composer.rememberedValue();
                            if (changedPassphrase || passphraseChange == empty) {
                                SettingsMethodRef passphraseRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onPassphraseChange",
                                        "onPassphraseChange(Ljava/lang/String;)V", 0, (byte) 17);
                                composer.updateRememberedValue(passphraseRef);
                                passphraseChange = passphraseRef;
                            }
                            // The passphrase field uses the same instanceof rule as the URI: any
                            // passphraseError that is not an EmptyFilter, including null, turns on
                            // the error state. Its supporting text is a remembered lambda over
                            // state.
                            PasswordInput.field(R.string.passphrase, passphrase, (Function1) passphraseChange,
                                    !(((StreamSettings2) state.getValue()).passphraseError instanceof EmptyFilter),
                                    UiKit.rememberLambda(-1786869882, new SupportingText(state, (byte) 11), composer),
                                    0, composer, 24576, 32);
                            String pbkeylenTitle = StringRes.get(R.string.pbkeylen, composer);
                            // The key lengths are fixed literal labels. pbkeylenIndex selects the
                            // current entry by position, and onPbkeylenChange takes an int.
                            List pbkeylenValues = ConnectionSections.listOf(new String[]{"16", "24", "32"});
                            int pbkeylen = ((StreamSettings2) state.getValue()).pbkeylenIndex;
                            boolean changedPbkeylen = composer.changedInstance(viewModel);
                            Object pbkeylenChange = composer.rememberedValue();
                            if (changedPbkeylen || pbkeylenChange == empty) {
                                SettingsMethodRef pbkeylenRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onPbkeylenChange", "onPbkeylenChange(I)V", 0,
                                        (byte) 18);
                                composer.updateRememberedValue(pbkeylenRef);
                                pbkeylenChange = pbkeylenRef;
                            }
                            Choices.selector(pbkeylenTitle, pbkeylenValues, pbkeylen, (Function1) pbkeylenChange,
                                    composer, 48);
                            String streamId = ((StreamSettings2) state.getValue()).streamid;
                            boolean changedStreamId = composer.changedInstance(viewModel);
                            Object streamIdChange = composer.rememberedValue();
                            if (changedStreamId || streamIdChange == empty) {
                                SettingsMethodRef streamIdRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onStreamidChange",
                                        "onStreamidChange(Ljava/lang/String;)V", 0, (byte) 19);
                                composer.updateRememberedValue(streamIdRef);
                                streamIdChange = streamIdRef;
                            }
                            PrefFields.textField(R.string.streamid, streamId, (Function1) streamIdChange,
                                    !(((StreamSettings2) state.getValue()).streamidError instanceof EmptyFilter),
                                    UiKit.rememberLambda(-1435616923, new SupportingText(state, (byte) 12), composer),
                                    0, composer, 24576, 32);
                            // The retransmission algorithm selector is hidden for talkback
                            // records; every other SRT record shows it, with two named choices.
                            if (!((StreamSettings2) state.getValue()).isTalkback) {
                                composer.startReplaceGroup(-906762482);
                                String retransmitTitle = StringRes.get(R.string.retransmitalgo, composer);
                                List retransmitNames = ConnectionSections.listOf(new String[]{
                                        StringRes.get(R.string.retransmitalgo_aggressive, composer),
                                        StringRes.get(R.string.retransmitalgo_efficient, composer)});
                                int retransmitAlgo = ((StreamSettings2) state.getValue()).retransmitAlgo;
                                boolean changedRetransmit = composer.changedInstance(viewModel);
                                Object retransmitChange = composer.rememberedValue();
                                if (changedRetransmit || retransmitChange == empty) {
                                    SettingsMethodRef retransmitRef = new SettingsMethodRef(1, viewModel,
                                            StreamViewModel.class, "onRetransmitalgoChange",
                                            "onRetransmitalgoChange(I)V", 0, (byte) 14);
                                    composer.updateRememberedValue(retransmitRef);
                                    retransmitChange = retransmitRef;
                                }
                                Choices.selector(retransmitTitle, retransmitNames, retransmitAlgo,
                                        (Function1) retransmitChange, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-906333876);
                                composer.endReplaceGroup();
                            }
                            int maxBandwidth = ((StreamSettings2) state.getValue()).maxbw;
                            boolean changedMaxBandwidth = composer.changedInstance(viewModel);
                            Object maxBandwidthChange = composer.rememberedValue();
                            if (changedMaxBandwidth || maxBandwidthChange == empty) {
                                SettingsMethodRef maxBandwidthRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onMaxbwChange", "onMaxbwChange(Ljava/lang/String;)V",
                                        0, (byte) 15);
                                composer.updateRememberedValue(maxBandwidthRef);
                                maxBandwidthChange = maxBandwidthRef;
                            }
                            // The maximum bandwidth field passes a supporting-text lambda, while
                            // the latency field passes null. The onMaxbwChange handler takes a
                            // String.
                            FormWidgets.numberField(null, R.string.maxbw, maxBandwidth, (Function1) maxBandwidthChange,
                                    UiKit.rememberLambda(1378142095, new SupportingText(state, (byte) 13), composer), 7,
                                    composer, 221184, 1);
                            ConnectionSections.hint(R.string.wizard_hint_maxbw, composer);
                            composer.endReplaceGroup();
                            break;
                        }
                    case 4:
                        {
                            composer.startReplaceGroup(2100216643);
                            String profileTitle = StringRes.get(R.string.rist_profile, composer);
                            List profileNames = ConnectionSections.listOf(new String[]{
                                    StringRes.get(R.string.rist_profile_simple, composer),
                                    StringRes.get(R.string.rist_profile_main, composer)});
                            // The RIST profile selector lists simple then main. ristProfile
                            // selects the entry by position, and a profile hint follows.
                            int ristProfile = ((StreamSettings2) state.getValue()).ristProfile;
                            boolean changedProfile = composer.changedInstance(viewModel);
                            Object profileChange = composer.rememberedValue();
                            if (changedProfile || profileChange == empty) {
                                SettingsMethodRef profileRef = new SettingsMethodRef(1, viewModel,
                                        StreamViewModel.class, "onRistProfileChange", "onRistProfileChange(I)V", 0,
                                        (byte) 12);
                                composer.updateRememberedValue(profileRef);
                                profileChange = profileRef;
                            }
                            Choices.selector(profileTitle, profileNames, ristProfile, (Function1) profileChange,
                                    composer, 0);
                            ConnectionSections.hint(R.string.wizard_hint_rist_profile, composer);
                            composer.endReplaceGroup();
                            break;
                        }
                    case 5:
                        composer.startReplaceGroup(2100218373);
                        // Ordinal 5 shows only the advanced section, with no hint.
                        ConnectionFormSections.advancedSection(state, viewModel, composer);
                        composer.endReplaceGroup();
                        break;
                    case 6:
                    case 7:
                        // Ordinals 6 and 7 share one group key and show only the talkback section.
                        composer.startReplaceGroup(2100220999);
                        ConnectionFormSections.talkbackSection(state, viewModel, composer);
                        composer.endReplaceGroup();
                        break;
                    default:
                        composer.startReplaceGroup(2100208575);
                        composer.endReplaceGroup();
                        // Any ordinal without a case calls Errors.noWhenBranch after an empty
                        // group, and composeSettings returns null straight away.
                        Errors.noWhenBranch();
                        return null;
                }
                // In the default-argument mask 13, bits 0, 2 and 3 are set. Only the second
                // padding value, 16, is explicit, and the three zeros are replaced by defaults.
                Modifier linkModifier = LayoutKit.padding(modifierRoot, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                // The RIST tutorial link button appears only for the RIST protocol. It opens a
                // fixed page through the UriHandler current in composition.
                if (((StreamSettings2) state.getValue()).protocol == ProtocolType.RIST) {
                    composer.startReplaceGroup(-348713495);
                    FormWidgets.linkButton(linkModifier, R.string.rist_tutorial, null,
                            ConnectionSections.parseUri("https://blog.vendor.example/2020/09/rist-support.html"),
                            UriHandlers.current(composer), composer, 3078, 4);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-348477089);
                    composer.endReplaceGroup();
                }
                // Only new records get link buttons. Talkback records get one page link, and all
                // others get two: a video tutorial and a documentation page.
                if (((StreamSettings2) state.getValue()).newRecord) {
                    composer.startReplaceGroup(-348412950);
                    if (((StreamSettings2) state.getValue()).isTalkback) {
                        composer.startReplaceGroup(-348390041);
                        FormWidgets.linkButton(linkModifier, R.string.visit_talkback_page, null,
                                ConnectionSections.parseUri("https://www.vendor.example/app/talkback/"),
                                UriHandlers.current(composer), composer, 3078, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-348098052);
                        FormWidgets.linkButton(linkModifier, R.string.watch_video_tutorial, null,
                                ConnectionSections.parseUri("https://www.youtube.com/watch?v=yG0nv7bJk-w"),
                                UriHandlers.current(composer), composer, 3078, 4);
                        FormWidgets.linkButton(linkModifier, R.string.visit_docs_page, null,
                                ConnectionSections.parseUri("https://www.vendor.example/app/docs/"),
                                UriHandlers.current(composer), composer, 3078, 4);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-347562465);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6 body. It shows the camera controls: a zoom slider, focus mode, white balance and
     * antibanding choice lists, and a focus distance slider. Each is read from the ListState in
     * state and feeds changes to the view model through ZoomChange or a tagged
     * CameraSettingChange.
     */
    private final Object composeCameraParams(Object scopeArg, Object composerArg, Object changedArg) {
        MutableState state = (MutableState) this.state;
        SourceListViewModel cameraSettings = (SourceListViewModel) this.target;
        DecimalFormat decimalFormat = (DecimalFormat) this.extra;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            float zoom = ((ListState) state.getValue()).zoom;
            // The upper bound is lastIndex of zoomRatios and the step count is one less, so every
            // stop lands on a whole zoom index.
            float zoomMax = ConnectionSections.lastIndex(((ListState) state.getValue()).zoomRatios);
            FloatRange zoomRange = new FloatRange(0.0F, zoomMax);
            // Example: five zoom ratios give lastIndex 4, a range from 0 to 4 and 3 steps. With
            // one ratio, lastIndex is 0, and max keeps the step count at 0 instead of -1.
            int zoomSteps = Math.max(0, ConnectionSections.lastIndex(((ListState) state.getValue()).zoomRatios) - 1);
            ComposableLambda zoomLabel = LayoutKit.zoomLabel;
            ComposableLambda zoomValue = UiKit.rememberLambda(-1453651021, new ZoomValueLabel(state, (byte) 25),
                    composer);
            ComposableLambda zoomRangeLabel = UiKit.rememberLambda(-544959621, new ZoomRangeLabel(state, (byte) 3),
                    composer);
            // ZoomChange captures the state as well as the view model, so it is keyed on both. The
            // other camera handlers capture only the view model.
            boolean changedZoom = composer.changedInstance(cameraSettings) | composer.changed(state);
            Object zoomChange = composer.rememberedValue();
            Object empty = Remember.EMPTY;
            if (changedZoom || zoomChange == empty) {
                zoomChange = new ZoomChange(cameraSettings, state);
                composer.updateRememberedValue(zoomChange);
            }
            Function1 onZoomChange = (Function1) zoomChange;
            // The label array is allocated before the zoom slider, but it is filled only after the
            // focus mode list is built.
            String[] focusModeNames = new String[2];
            SliderPrefs.slider(null, false, false, zoomLabel, null, zoomValue, null, zoom, zoomRange, zoomSteps,
                    zoomRangeLabel, onZoomChange, composer, 1575936, 48, 183);
            ComposableLambda focusLabel = LayoutKit.focusLabel;
            String focusMode = ((ListState) state.getValue()).focusMode;
            EmptyState emptyState = EmptyState.INSTANCE;
            // The focus mode values and labels are matched by position: "0" with continuous video
            // and "1" with infinity. Both lists must keep the same length and order.
            List focusModeValues = ConnectionSections.listOf(new String[]{"0", "1"});
            focusModeNames[0] = StringRes.get(R.string.focus_continuous_video, composer);
            focusModeNames[1] = StringRes.get(R.string.focus_infinity, composer);
            List focusModeLabels = ConnectionSections.listOf(focusModeNames);
            boolean changedFocus = composer.changedInstance(cameraSettings);
            Object focusChange = composer.rememberedValue();
            if (changedFocus || focusChange == empty) {
                focusChange = new CameraSettingChange(cameraSettings, (byte) 5);
                composer.updateRememberedValue(focusChange);
            }
            Function1 onFocusChange = (Function1) focusChange;
            MutableState settingsState = state;
            PrefFields.listPreference(null, false, false, focusLabel, false, null, focusMode, focusModeValues,
                    focusModeLabels, null, onFocusChange, composer, 3072, 0, 2295);
            ComposableLambda whiteBalanceLabel = LayoutKit.whiteBalanceLabel;
            String whiteBalance = ((ListState) settingsState.getValue()).whiteBalance;
            // Eight values and eight labels are paired by position. A value added or removed on
            // one side must be matched on the other, or labels shift onto the wrong setting.
            List whiteBalanceValues = ConnectionSections.listOf(new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
            List whiteBalanceLabels = ConnectionSections.listOf(new String[]{
                    StringRes.get(R.string.awb_auto, composer), StringRes.get(R.string.awb_cloudy_daylight, composer),
                    StringRes.get(R.string.awb_daylight, composer), StringRes.get(R.string.awb_fluorescent, composer),
                    StringRes.get(R.string.awb_incandescent, composer), StringRes.get(R.string.awb_shade, composer),
                    StringRes.get(R.string.awb_twilight, composer),
                    StringRes.get(R.string.awb_warm_fluorescent, composer)});
            boolean changedWhiteBalance = composer.changedInstance(cameraSettings);
            Object whiteBalanceChange = composer.rememberedValue();
            if (changedWhiteBalance || whiteBalanceChange == empty) {
                whiteBalanceChange = new CameraSettingChange(cameraSettings, (byte) 6);
                composer.updateRememberedValue(whiteBalanceChange);
            }
            PrefFields.listPreference(null, false, false, whiteBalanceLabel, false, null, whiteBalance,
                    whiteBalanceValues, whiteBalanceLabels, null, (Function1) whiteBalanceChange, composer, 3072, 0,
                    2295);
            ComposableLambda antibandingLabel = LayoutKit.antibandingLabel;
            String antibanding = ((ListState) settingsState.getValue()).antibanding;
            // The four antibanding values pair with off, 50 Hz, 60 Hz and auto, in that order. The
            // handler is CameraSettingChange tag 7.
            List antibandingValues = ConnectionSections.listOf(new String[]{"0", "1", "2", "3"});
            List antibandingLabels = ConnectionSections.listOf(new String[]{
                    StringRes.get(R.string.antibanding_off, composer), StringRes.get(R.string.antibanding_50hz, composer),
                    StringRes.get(R.string.antibanding_60hz, composer),
                    StringRes.get(R.string.antibanding_auto, composer)});
            boolean changedAntibanding = composer.changedInstance(cameraSettings);
            Object antibandingChange = composer.rememberedValue();
            if (changedAntibanding || antibandingChange == empty) {
                antibandingChange = new CameraSettingChange(cameraSettings, (byte) 7);
                composer.updateRememberedValue(antibandingChange);
            }
            PrefFields.listPreference(null, false, false, antibandingLabel, false, null, antibanding,
                    antibandingValues, antibandingLabels, null, (Function1) antibandingChange, composer, 3072, 0, 2295);
            // The slider shows the focus distance as a position within focusRange, computed by
            // RangeMath.positionOf. The range bounds are used directly as the slider's ends.
            float focusPosition = RangeMath.positionOf(((ListState) settingsState.getValue()).focusDistance,
                    ((ListState) settingsState.getValue()).focusRange);
            float focusMin = ((ListState) settingsState.getValue()).focusRange.min;
            float focusMax = ((ListState) settingsState.getValue()).focusRange.max;
            FloatRange focusRange = new FloatRange(focusMin, focusMax);
            // Example: focusRange from 0 to 10 gives 10 - 0 - 1 = 9 steps. The subtraction runs on
            // the range's int bounds before the result is passed as the step count.
            int focusSteps = ((ListState) settingsState.getValue()).focusRange.max
                    - ((ListState) settingsState.getValue()).focusRange.min - 1;
            ComposableLambda focusDistanceLabel = LayoutKit.focusDistanceLabel;
            // Both distance labels capture decimalFormat with the state. The caller's
            // DecimalFormat therefore controls how the current distance and the range ends are
            // printed.
            ComposableLambda distanceValue = UiKit.rememberLambda(-2096821668,
                    new DistanceLabel(settingsState, decimalFormat, (byte) 23), composer);
            ComposableLambda distanceRangeLabel = UiKit.rememberLambda(-722747356,
                    new DistanceRangeLabel(settingsState, decimalFormat, (byte) 17), composer);
            boolean changedDistance = composer.changedInstance(cameraSettings);
            Object distanceChange = composer.rememberedValue();
            if (changedDistance || distanceChange == empty) {
                distanceChange = new CameraSettingChange(cameraSettings, (byte) 8);
                composer.updateRememberedValue(distanceChange);
            }
            SliderPrefs.slider(null, false, false, focusDistanceLabel, null, distanceValue, null, focusPosition,
                    focusRange, focusSteps, distanceRangeLabel, (Function1) distanceChange, composer, 1575936, 48, 183);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Members of the two-argument ContentLambda (mode 0/1), which stood in its own file.
    public final byte mode;
    /**
     * The row content invoked by mode 0 with the enabled flag. In mode 1 it must be a
     * ComposableLambda, because the mode 1 branch casts it.
     */
    public final Function3 content;
    /**
     * Passed to the content as its first argument. In mode 0 it also chooses the divider's alpha:
     * 1.0 when true, 0.6 when false.
     */
    public final boolean enabled;
    /**
     * In mode 0, when true, a vertical divider is drawn before the content. When false, an empty
     * group under a different key is emitted instead.
     */
    public final boolean active;

    /**
     * Two arguments for the two-argument modes and kind 5 (the tuner footer's close button, ListItem's trailing
     * slot, which calls it with the Composer and flags), three for the other kinds (mode -1).
     */
    @Override
    public int getArity() {
        // Example: kind 5 with mode -1 gives 2, and kind 0 with mode -1 gives 3. Any object from
        // the two-argument constructors has mode 0 or 1 and gives 2.
        return mode == -1 && kind != 5 ? 3 : 2;
    }

    /**
     * unused is ignored. This constructor selects mode 1, whose branch needs content to be a
     * ComposableLambda.
     */
    public ContentLambda(boolean active, boolean enabled, ComposableLambda content, int unused) {
        // Mode 1 constructor. kind is -1 and the captured fields are null, so this object is meant
        // only for the two-argument invoke.
        this.mode = (byte) 1;
        this.kind = -1;
        this.target = this.state = this.extra = null;
        this.active = active;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case -1:
                // Kind 5 in a two-argument slot: its body reads only the Composer and the flags.
                return invoke(null, p0, p1);
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // This body has no parameters of its own, so only bits 0 and 1 matter. The value 2
                // means nothing changed, and bit 0 forces execution whatever the other bits say.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A row as tall as its content (inferred: Modifier.height(IntrinsicSize.Min)), centred vertically.
                    Modifier modifier = IntrinsicKt.height(Modifier.Companion, IntrinsicSize.Min);
                    Alignment.Vertical alignment = Alignments.centerVertically;
                    MeasurePolicy policy = RowLayout.measurePolicy(Foundation.rowArrangement, alignment, composer, 48);
                    Integer key = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ModifierMaterializer.materialize(composer, modifier);
                    ConfigDefaults.defaultValue.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeConstants.NoOpEffect);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in the same order as in the three-argument bodies: measure
                    // policy, composition locals, key hash, reconcile, then modifier. endNode
                    // closes the node after the content.
                    ComposerUpdater.set(CompositionKeys.MEASURE_POLICY, composer, policy);
                    ComposerUpdater.set(CompositionKeys.COMPOSER_STATE, composer, state);
                    ComposerUpdater.set(CompositionKeys.COMPOSITE_HASH, composer, key);
                    ComposerUpdater.reconcile(composer);
                    ComposerUpdater.set(CompositionKeys.MODIFIER, composer, modifier2);

                    if (active) {
                        composer.startReplaceableGroup(-1215602968);
                        float thickness = DividerSpec.thickness;
                        long color = ContentColors.current(composer);
                        // Example: enabled false gives alpha 0.6, so the divider is drawn in the
                        // current content colour at 60 percent opacity; enabled true keeps full
                        // opacity.
                        float alpha = enabled ? 1.0f : 0.6f;
                        long tint = ContentColors.withAlpha(color, alpha);
                        Widgets.verticalDivider(LayoutKit.paddingSymmetric(Modifier.Companion, 8.0f, 4.0f, 0), 1.0f, tint, composer, 54, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-1214983123);

                        composer.endReplaceableGroup();
                    }

                    // The content receives the enabled flag and a changed value of 0, inside the
                    // row node. It is therefore laid out after the optional divider.
                    content.invoke(enabled, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                // Only valid in mode 1, where the four-argument constructor stored a
                // ComposableLambda.
                ComposableLambda lambda = (ComposableLambda) content;
                // p1 is only cast to Integer and checked, so a null or non-Integer value throws. A
                // new mode 0 object built from the same flags and lambda is then invoked with the
                // composer and the value from AmfWriter.encodeKey(385).
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The restart of the row composable re-runs the mode 0 body (inferred; its function is not in the tree).
                new ContentLambda(active, enabled, (Function3) lambda).invoke(composer, AmfWriter.encodeKey(385));
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(boolean active, boolean enabled, Function3 content) {
        // Mode 0 constructor. content may be any Function3, since mode 0 only invokes it with the
        // enabled flag, the composer and 0.
        this.mode = (byte) 0;
        this.kind = -1;
        this.target = this.state = this.extra = null;
        this.active = active;
        this.enabled = enabled;
        this.content = content;
    }
}
