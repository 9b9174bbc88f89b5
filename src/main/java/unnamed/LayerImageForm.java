// LayerEditorComposable's body 3, in a class of its own: the image and text layer form (name, the text's markup with
// its tutorials or the picture's URL with its reload button and error row, periodic refresh, scale, orientation, the
// position button, z-order) over the editor's CropViewModel. Moved here unchanged from LayerEditorComposable, which
// stays out of the build (its other bodies name pieces no file holds); its body 3 hands on to this class.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import unnamed.layereditor.Alignments;
import unnamed.layereditor.AsyncLauncher;
import unnamed.layereditor.Box2;
import unnamed.layereditor.ButtonRenderer;
import unnamed.layereditor.Clock;
import unnamed.layereditor.ColorTokens;
import unnamed.layereditor.ComposableRenderer;
import unnamed.layereditor.ContentBox;
import unnamed.layereditor.Dispatchers;
import unnamed.layereditor.InputOptions;
import unnamed.layereditor.LabelText;
import unnamed.layereditor.LabeledTextField;
import unnamed.layereditor.LayerPositionSettings;
import unnamed.layereditor.ListFactory;
import unnamed.layereditor.LocalTextStyle;
import unnamed.layereditor.NameField;
import unnamed.layereditor.NestedContentBlock;
import unnamed.layereditor.PainterHelper;
import unnamed.layereditor.SettingsCard;
import unnamed.layereditor.SourceMerger;
import unnamed.layereditor.Slider;
import unnamed.layereditor.ThemeTokens;
import unnamed.layereditor.ToggleGroup;
import unnamed.layereditor.UtilsKt;

/**
 * The image and text layer form as a (column scope, composer, flags) body. Its fields arrive as
 * plain Objects and are cast only inside invoke, so a wrongly typed argument fails with
 * ClassCastException when the form composes, not when it is built.
 */
public final class LayerImageForm implements ComposableFunction {
    /**
     * Cast to State and read again as a SceneSourceState at each use, so every field shows the
     * state's current value.
     */
    public final Object layerState;
    /**
     * Despite its name, this holds the CropViewModel; every callback the form remembers hands on
     * to it.
     */
    public final Object scaleState;
    /**
     * Despite its name, this holds an ActivityResultLauncher; only the reload button's
     * ContentBlock captures it.
     */
    public final Object orderState;
    /**
     * Captured only by the position button's NestedContentBlock.
     */
    public final Object context;
    /**
     * The position button's Action, also captured only by that NestedContentBlock.
     */
    public final Object callbacks;

    /** (the form's state, the CropViewModel, the picture picker, the context, the position button's action). */
    public LayerImageForm(Object layerState, Object scaleState, Object orderState, Object context, Object callbacks) {
        // Stored as given, with no checks; all casting waits for invoke.
        this.layerState = layerState;
        this.scaleState = scaleState;
        this.orderState = orderState;
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        // The node factory handed to createNode by each layout this body opens (the column, the
        // error row and the refresh row) while the composer is inserting.
        Function0 restartKey = ComposeConstants.Z;
        // The base modifier that the spacers, icon size, rows and full-width buttons are built
        // from.
        Modifier alignment = AlignmentCenter.a;
        // The composer's empty-slot marker; each remember block below compares the remembered
        // value to it by identity, so the callback is built on first composition.
        Object emptyMarker = ComposerConstants.a;
        Object callbacks = this.callbacks;
        Object context = this.context;
        Object orderState = this.orderState;
        Object scaleState = this.scaleState;
        Object layerState = this.layerState;
        {
                // For switchId 3, layerState holds a StreamerUiState value and scaleState a
                // CropViewModel. orderState is an ImageLayerConfig, context a Context and
                // callbacks an Action.
                State layer = (MutableState) layerState;
                // Every remember block keys on this instance through changedInstance, so a new
                // view model rebuilds the callbacks.
                CropViewModel cropModel = (CropViewModel) scaleState;
                // Held only so the reload button can reach it.
                ActivityResultLauncher imageConfig = (ActivityResultLauncher) orderState;
                Context context1 = (Context) context;
                Action callbackAction = (Action) callbacks;

                ColumnScope column = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                // The changed flags; the low bits carry what the caller knows about the column
                // scope and whether the call must run.
                int intValue = (Integer) flagsObject;

                Arrangement.Horizontal colors = ColorTokens.b;
                Alignment.Vertical shape = Alignments.s;

                // getClass on a null scope throws NullPointerException here, before anything is
                // emitted.
                column.getClass();
                // When bits 0x6 are clear, bit 4 or bit 2 is added depending on
                // composer.changed(column). Example: flags 0x10 become 0x12 when composer.f is false.
                // 0x12 & 0x13 equals 18, so the body is replaced by composer.skipToGroupEnd(). With 0x14 the
                // masked value is 0x10 and the body runs.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(column) ? 4 : 2;
                }
                // If this is false, the whole form is skipped by skipToGroupEnd in the else at the
                // end, and none of the callbacks below is rebuilt.
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    // The column's modifier is derived from the column scope it composes in.
                    Modifier scrollModifier = ComposableRenderer.r(column, composer);
                    MeasurePolicy columnPolicy = Box2.a(ColorTokens.d, Alignments.u, composer, 54);
                    // Long.hashCode folds the 64-bit compound key hash into the int that the
                    // node's hash setter takes.
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = Box.D(composer, scrollModifier);
                    ComposeDebugGroup.c.getClass();
                    // startReusableNode opens the column node; the endNode at the end of this case
                    // must close it, after the rows have closed their own.
                    composer.startReusableNode();
                    // On the first composition a node is created; afterwards the existing node is
                    // reused with useNode.
                    if (composer.getInserting()) {
                        composer.createNode(restartKey);
                    } else {
                        composer.useNode();
                    }

                    Function2 policyKey = CompositionKeys.p;

                    // The measure policy, composition locals, key hash and modifier are set on the
                    // node in this order, each through its own setter key.
                    ComposerUpdater.p(policyKey, composer, columnPolicy);
                    Function2 localsKey = CompositionKeys.o;

                    ComposerUpdater.p(localsKey, composer, state);
                    Integer integer = hashCode;
                    Function2 hashKey = CompositionKeys.q;

                    ComposerUpdater.p(hashKey, composer, integer);
                    ComposerUpdater.m(composer);
                    Function2 modifierKey = CompositionKeys.n;

                    ComposerUpdater.p(modifierKey, composer, modifier);
                    // A null name, markup or url is shown as an empty string, so the text fields
                    // always get non-null text.
                    String name = ((SceneSourceState) layer.getValue()).name;
                    if (name == null) name = "";
                    // changedInstance compares the view model by identity, so the name callback is
                    // rebuilt only when a different CropViewModel arrives.
                    boolean nameChanged = composer.changedInstance(cropModel);
                    Object stringCallback;
                    stringCallback = composer.rememberedValue();
                    if (nameChanged || stringCallback == emptyMarker) {
                        // Kind 10 makes LayerSetupItem send the new name to the view model.
                        stringCallback = new LayerSetupItem(cropModel, (byte) 10);
                        composer.updateRememberedValue(stringCallback);
                    }

                    // The name field shows the null-safe name and sends each edit to the
                    // remembered kind-10 callback.
                    NameField.h(name, (ValueCallback) stringCallback, composer, 0);
                    int layerType = ((SceneSourceState) layer.getValue()).type;
                    ProfileEntry none = EmptyProfileEntry.INSTANCE;
                    // Only layerType 1 gets the markup editor and its two tutorial entries. Every
                    // other value, including 0, gets the URL field and reload button.
                    if (layerType == 1) {
                        // Each branch has its own replace-group key, so a change of layer type
                        // swaps the whole block rather than reusing the slots of the other branch.
                        composer.startReplaceGroup(-1449635050);
                        // For the markup layer, cacheUrl holds the text being edited.
                        String markup = ((SceneSourceState) layer.getValue()).cacheUrl;
                        if (markup == null) markup = "";
                        InputOptions options = new InputOptions(2, 0, 121);
                        // Same rebuild rule as the name callback, with kind 11 for the markup.
                        boolean markupChanged = composer.changedInstance(cropModel);
                        stringCallback = composer.rememberedValue();
                        if (markupChanged || stringCallback == emptyMarker) {
                            stringCallback = new LayerSetupItem(cropModel, (byte) 11);
                            composer.updateRememberedValue(stringCallback);
                        }

                        LabeledTextField.f(markup, (ValueCallback) stringCallback, null, false, false, null, ColorTokens.C, null, null, null, false, null, options, null, false, 20, 5, null, null, composer, 1572864, 906166272, 7569340);
                        LabelText.g(composer, Dispatchers.d(alignment, 8.0F));
                        // Each tutorial entry is a tappable link built from a one-element list
                        // holding the link text.
                        AsyncLauncher.b(null, R.string.html_tutorial, null, ListFactory.Z("https://developer.android.com/guide/topics/resources/string-resource#StylingWithHTML"), Clock.q(composer), composer, 3072, 5);
                        LabelText.g(composer, Dispatchers.d(alignment, 8.0F));
                        AsyncLauncher.b(null, R.string.markup_tutorial, null, ListFactory.Z("https://vendor.example/docs/gps/"), Clock.q(composer), composer, 3072, 5);
                        composer.endReplaceGroup();
                    } else {
                        // The URL branch's group, keyed apart from the markup branch.
                        composer.startReplaceGroup(-1448505317);
                        String url = ((SceneSourceState) layer.getValue()).url;
                        if (url == null) url = "";
                        // The URL card's status flag is the negation of SourceMerger.h over
                        // urlError and EmptyProfileEntry.INSTANCE.
                        boolean urlStatusSet = !SourceMerger.h(((SceneSourceState) layer.getValue()).urlError, none);
                        Function2 urlAlignment = ColorTokens.D;
                        boolean urlChanged = composer.changedInstance(cropModel);
                        stringCallback = composer.rememberedValue();
                        if (urlChanged || stringCallback == emptyMarker) {
                            // Kind 12 sends URL edits to the view model.
                            stringCallback = new LayerSetupItem(cropModel, (byte) 12);
                            composer.updateRememberedValue(stringCallback);
                        }

                        SettingsCard.a(R.string.layer_url_title, urlAlignment, url, (ValueCallback) stringCallback, urlStatusSet, null, 0, composer, 48, 96);
                        // Keyed on the launcher's identity, so the reload action always captures
                        // the launcher that is current.
                        boolean configChanged = composer.changedInstance(imageConfig);
                        Object reloadAction;
                        reloadAction = composer.rememberedValue();

                        if (configChanged || reloadAction == emptyMarker) {
                            // ContentBlock kind 2 wraps the launcher as the reload button's
                            // Action.
                            reloadAction = new ContentBlock(imageConfig, (byte) 2);
                            composer.updateRememberedValue(reloadAction);
                        }

                        // The reload button takes the same full-width modifier the position button
                        // gets further down.
                        ButtonRenderer.b((Action) reloadAction, Dispatchers.c(alignment, 1.0F), false, null, null, null, null, null, ColorTokens.E, composer, 805306416, 508);
                        composer.endReplaceGroup();
                    }

                    // The error row opens its own layout with c0 and closes it with q(true) before
                    // q(false) ends the group.
                    if (!SourceMerger.h(((SceneSourceState) layer.getValue()).saveError, none)) {
                        // The error row shows only while saveError fails the SourceMerger.h test
                        // against EmptyProfileEntry.INSTANCE.
                        composer.startReplaceGroup(-1447533901);
                        MeasurePolicy errorRow = ContentBox.a(colors, shape, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowState = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = Box.D(composer, alignment);
                        // A second layout node, nested in the column, holds the error icon and
                        // text side by side.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(restartKey);
                        } else {
                            composer.useNode();
                        }

                        ComposerUpdater.p(policyKey, composer, errorRow);
                        ComposerUpdater.p(localsKey, composer, rowState);
                        // Errors.t sets the row's key hash, as the hash setter did for the column.
                        Errors.t(rowHash, composer, hashKey, composer);
                        ComposerUpdater.p(modifierKey, composer, rowModifier);
                        ImageVector errorIcon = ComposableRenderer.T();
                        Modifier iconSize = Dispatchers.m(alignment, 24.0F);
                        CompositionLocal errorThemeKey = ThemeTokens.a;
                        // The icon's content description is "Error", and its tint is the theme's
                        // error color, read from the color-scheme local.
                        PainterHelper.a(errorIcon, "Error", iconSize, ColorLocals.error((ColorScheme) composer.consume(errorThemeKey)), composer, 432, 0);
                        // UtilsKt.s turns the saveError value into the text shown next to the
                        // icon.
                        String errorText = UtilsKt.s(((SceneSourceState) layer.getValue()).saveError, false, composer, 8, 1);
                        TextStyle errorStyle = ((Typography) composer.consume(LocalTextStyle.a)).getBodyMedium();
                        // The text uses the same error color as the icon and the bodyMedium style.
                        TextComposable.b(errorText, null, ColorLocals.error((ColorScheme) composer.consume(errorThemeKey)), 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
                        // The row node is closed before its replace group ends, keeping node and
                        // group nesting matched.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // The empty group keeps the slot structure alike whether or not the error
                        // row is shown.
                        composer.startReplaceGroup(-1446927510);
                        composer.endReplaceGroup();
                    }
                    // This row's layout is closed by the q(true) right after
                    // LayerPositionSettings.a, so the interval field below sits outside the row.
                    MeasurePolicy refreshRow = ContentBox.a(colors, shape, composer, 48);
                    int refreshHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap refreshState = composer.getCurrentCompositionLocalMap();
                    Modifier refreshModifier = Box.D(composer, alignment);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(restartKey);
                    } else {
                        composer.useNode();
                    }

                    ComposerUpdater.p(policyKey, composer, refreshRow);
                    ComposerUpdater.p(localsKey, composer, refreshState);
                    Errors.t(refreshHash, composer, hashKey, composer);
                    ComposerUpdater.p(modifierKey, composer, refreshModifier);
                    TextComposable.b(LifecycleUtils.R(R.string.layer_periodic_refresh_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    LabelText.g(composer, Dispatchers.m(alignment, 8.0F));
                    // The switch shows updateIntervalOn; its kind-6 callback sends each toggle to
                    // the view model.
                    boolean refreshEnabled = ((SceneSourceState) layer.getValue()).updateIntervalOn;
                    boolean refreshChanged = composer.changedInstance(cropModel);
                    Object refreshOverride;
                    refreshOverride = composer.rememberedValue();
                    if (refreshChanged || refreshOverride == emptyMarker) {
                        refreshOverride = new LayerSetupItem(cropModel, (byte) 6);
                        composer.updateRememberedValue(refreshOverride);
                    }

                    LayerPositionSettings.a(refreshEnabled, (ValueCallback) refreshOverride, null, false, null, composer, 0, 124);
                    composer.endNode();
                    // While v is false no interval field is composed, and u is neither read nor
                    // shown.
                    if (((SceneSourceState) layer.getValue()).updateIntervalOn) {
                        // Only while refresh is on does this group hold the interval field, bound
                        // to updateInterval through a kind-7 callback.
                        composer.startReplaceGroup(-1446483745);
                        int interval = ((SceneSourceState) layer.getValue()).updateInterval;
                        boolean intervalChanged = composer.changedInstance(cropModel);
                        Object intCallback;
                        intCallback = composer.rememberedValue();
                        if (intervalChanged || intCallback == emptyMarker) {
                            intCallback = new LayerSetupItem(cropModel, (byte) 7);
                            composer.updateRememberedValue(intCallback);
                        }

                        AsyncLauncher.h(null, R.string.layer_periodic_refresh_interval_title, interval, (ValueCallback) intCallback, null, 0, composer, 0, 49);
                        composer.endReplaceGroup();
                    } else {
                        // Empty group for the off case, so the composer sees a group in either
                        // case.
                        composer.startReplaceGroup(-1446227158);
                        composer.endReplaceGroup();
                    }
                    // The scale block starts with its plain title, outside any row.
                    TextComposable.b(LifecycleUtils.R(R.string.layer_scale_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    String scaleText;

                    // Only an exact 0.0f shows layer_scale_off. Any other value is shown as a
                    // percent, e.g. 0.25 becomes 25.0, and 0.001 becomes 0.1 rather than the off
                    // text.
                    if (((SceneSourceState) layer.getValue()).displaySize == 0.0f) {
                        scaleText = StringFormatter.i(composer, 1061731557, R.string.layer_scale_off, composer, false);
                    } else {
                        // The percent branch opens its own replace group around the formatted
                        // string.
                        composer.startReplaceGroup(1061734030);
                        float percent = ((SceneSourceState) layer.getValue()).displaySize * 100.0f;
                        // The percent float is the single format argument of layer_scale_format.
                        scaleText = LifecycleUtils.S(R.string.layer_scale_format, new Object[]{Float.valueOf(percent)}, composer);
                        composer.endReplaceGroup();
                    }
                    CompositionLocal textStyleKey = LocalTextStyle.a;
                    // The scale value is shown in the theme's titleMedium style, under the title.
                    TextComposable.b(scaleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(textStyleKey)).getTitleMedium(), composer, 0, 0, 131070);
                    float scale = ((SceneSourceState) layer.getValue()).displaySize;
                    ClosedFloatRange range;
                    // q is treated as a fraction: the slider spans 0.0 to 1.0 and the label
                    // multiplies by 100, so 1.0 reads as 100.
                    range = new ClosedFloatRange(0.0f, 1.0f);
                    boolean scaleChanged = composer.changedInstance(cropModel);
                    Object scaleCallback;
                    scaleCallback = composer.rememberedValue();
                    if (scaleChanged || scaleCallback == emptyMarker) {
                        // Kind 8 sends each slider position to the view model as the new scale.
                        scaleCallback = new LayerSetupItem(cropModel, (byte) 8);
                        composer.updateRememberedValue(scaleCallback);
                    }

                    // The slider shows displaySize within the 0..1 range built above.
                    Slider.a(scale, (ValueCallback) scaleCallback, null, false, range, 100, null, null, composer, 196608);
                    String scaleDescription = LifecycleUtils.R(R.string.layer_scale_description, composer);
                    TextStyle descriptionStyle = ((Typography) composer.consume(textStyleKey)).getBodySmall();
                    CompositionLocal themeKey = ThemeTokens.a;
                    // The scale description uses bodySmall in the theme's secondary color, as the
                    // z-order description does below.
                    TextComposable.b(scaleDescription, null, ColorLocals.secondary((ColorScheme) composer.consume(themeKey)), 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                    // The orientation selector is bound to layerOrientation.
                    int orientation = ((SceneSourceState) layer.getValue()).layerOrientation;
                    boolean orientationChanged = composer.changedInstance(cropModel);
                    Object orientationRef;
                    orientationRef = composer.rememberedValue();
                    if (orientationChanged || orientationRef == emptyMarker) {
                        // The name "updateLayerOrientation" and the JVM descriptor "(I)V" (one int
                        // argument, void return) describe a method on CropViewModel. Renaming that
                        // method or changing its signature requires updating both strings.
                        orientationRef = new FunctionReference(1, cropModel, CropViewModel.class, "updateLayerOrientation", "updateLayerOrientation(I)V", 0, (byte) 0);
                        composer.updateRememberedValue(orientationRef);
                    }

                    // The remembered function reference is cast through FunctionReferenceBase to
                    // the ValueCallback that the selector takes.
                    ToggleGroup.c(orientation, (ValueCallback) (FunctionReferenceBase) orientationRef, composer, 0);
                    // This piece gets the view model together with the current layer state rather
                    // than a single value.
                    ToggleGroup.m(cropModel, (SceneSourceState) layer.getValue(), composer, 72);
                    Modifier fullWidth = Dispatchers.c(alignment, 1.0F);
                    // Rebuilt when cropModel, context1 or callbackAction changes. context1 is
                    // captured, so a new Context gives a new NestedContentBlock.
                    boolean actionChanged = composer.changedInstance(cropModel) | composer.changedInstance(context1) | composer.changed(callbackAction);
                    Object buttonAction;
                    buttonAction = composer.rememberedValue();
                    if (actionChanged || buttonAction == emptyMarker) {
                        // NestedContentBlock kind 16 is the position button's action, built from
                        // the view model, the context and the caller's Action.
                        buttonAction = new NestedContentBlock(cropModel, context1, callbackAction, (byte) 16);
                        composer.updateRememberedValue(buttonAction);
                    }

                    ButtonRenderer.b((Action) buttonAction, fullWidth, false, null, null, null, null, null, ColorTokens.F, composer, 805306416, 508);
                    // The z-order field is bound to zIndex, with edits going through a kind-9
                    // callback.
                    int zOrder = ((SceneSourceState) layer.getValue()).zIndex;
                    boolean zOrderChanged = composer.changedInstance(cropModel);
                    Object zOrderCallback;
                    zOrderCallback = composer.rememberedValue();
                    if (zOrderChanged || zOrderCallback == emptyMarker) {
                        zOrderCallback = new LayerSetupItem(cropModel, (byte) 9);
                        composer.updateRememberedValue(zOrderCallback);
                    }

                    AsyncLauncher.h(null, R.string.layer_zorder_title, zOrder, (ValueCallback) zOrderCallback, null, 7, composer, 196608, 17);
                    String zOrderDescription = LifecycleUtils.R(R.string.layer_zorder_description, composer);
                    TextStyle zOrderStyle = ((Typography) composer.consume(textStyleKey)).getBodySmall();

                    TextComposable.b(zOrderDescription, null, ColorLocals.secondary((ColorScheme) composer.consume(themeKey)), 0L, null, 0L, null, 0L, 0, false, 0, 0, zOrderStyle, composer, 0, 0, 131066);
                    // Closes the column layout opened at the top of this case; the error and
                    // refresh rows closed their own.
                    composer.endNode();
                } else composer.skipToGroupEnd();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
