/*
 * Packs many small Jetpack Compose bodies into one ComposableFunction: invoke switches on kind and
 * casts the captured state and target to what that body needs. In the composable kinds it reads
 * the three arguments as an optional parameter, the Composer and the change-flag int. Most bodies
 * build a settings screen from the current value of a UI State and pass down callbacks that
 * forward user edits to the captured view model or store. Those callbacks are cached in the
 * composer's slots with rememberedValue/updateRememberedValue and rebuilt only when the captured
 * owner or parameter changes, so children receive the same objects across recompositions. Kinds 1
 * and 10 are plain helpers rather than UI, kinds 9 and 12 return a Modifier instead of Unit, and
 * kind 15 runs composeFilterPanel.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.SolidColor;
import unnamed.streamerutils2.ColorConstants;
import unnamed.streamerutils2.ImageVectorBuilder;
import unnamed.streamerutils2.StreamerUtils2NamesKt;
import android.graphics.Typeface;
import android.text.Spannable;
import unnamed.ParagraphMeasure.TextStyle;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.IncomingConnection;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.CallableReference;

/**
 * Several composable lambdas sharing one class; {@link #kind} selects which body runs.
 */
public final class FilterLambda implements ComposableFunction {
    /**
     * Selects the body that invoke runs: 0 through 16 each have a case, 15 goes to
     * composeFilterPanel, and every other value falls to the default exposure-label body.
     */
    public final byte kind;
    /**
     * First captured value; each case casts it to a different type (a State, a function reference,
     * a List, a Spannable and so on), so it must match what the chosen kind expects or invoke
     * throws ClassCastException.
     */
    public final Object state;
    /**
     * Second captured value, in most kinds the view model or store that remembered callbacks
     * forward to; like state, its required type is fixed by kind.
     */
    public final Object target;

    /**
     * Stores the captures as given; nothing here ties kind to the types of state and target, so
     * callers must pair them the way invoke's cases cast them.
     */
    public FilterLambda(Object state, Object target, byte kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    /**
     * Draws the filter layer editor as a column: a name field, a filter type dropdown, a draw-on
     * selector, then extra weight fields that depend on the selected type. first is the
     * PaddingValues from the enclosing layout, second the Composer and third the change flags.
     * Every field value is read through uiState.getValue() during composition, so the composer
     * tracks the state and re-runs this body when the layer changes.
     */
    private final Object composeFilterPanel(Object first, Object second, Object third) {
        State uiState = (MutableState) this.state;
        FilterCallbacks viewModel = (FilterCallbacks) this.target;
        PaddingValues padding = (PaddingValues) first;
        Composer composer = (Composer) second;
        int changed = (Integer) third;
        // When the caller left the padding's change bits empty, the composer compares the padding
        // with its stored value and records 4 for changed or 2 for unchanged, which the skip test
        // below then reads.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped and the previous column kept only when the flags report the padding
        // unchanged and no forced recomposition is requested; otherwise the whole column is
        // rebuilt.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier modifier = ComposeHelpers.contentModifier(padding, composer);
            // Top vertical arrangement with start alignment, so the fields below stack from the
            // top edge in the order they are called.
            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(ComposeEffects.verticalTop, AlignmentConstants.start, composer, 54);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            // Opens the layout node that hosts every field below; it must be closed by endNode at
            // the end of this branch, or the composer's group structure becomes unbalanced.
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only its properties are written again below.
            if (composer.getInserting()) {
                composer.createNode(UiNodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are pushed onto the node
            // in this order before any child is emitted.
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Each callback below follows one pattern: reuse the remembered reference unless the
            // view model instance changed or the slot is still empty, otherwise store a fresh
            // reference, so later recompositions hand the child the same object.
            String name = ((LayerState) uiState.getValue()).name;
            boolean nameChanged = composer.changedInstance(viewModel);
            Object onNameChange = composer.rememberedValue();
            // Sentinel that rememberedValue returns when a slot has never been written; it is what
            // makes the first composition create every callback.
            Object empty = ComposerConstants.EMPTY;
            if (nameChanged || onNameChange == empty) {
                // Bound reference to viewModel.onNameChange(String), so text typed in the name
                // field goes straight to the view model.
                BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, (byte) 15);
                composer.updateRememberedValue(reference);
                onNameChange = reference;
            }
            FilterFields.nameField(name, (FunctionReferenceBase) (CallableReference) onNameChange, composer, 0);
            String typeTitle = LifecycleUtils.stringResource(R.string.filter_type, composer);
            // The position of each label in this list is the index stored in LayerState.type;
            // together with the branch comments below, index 3 is the monochrome entry and index 4
            // the channel mix entry.
            List types = ListFactory.listOf(new String[]{LifecycleUtils.stringResource(R.string.filter_type_blur, composer),
                    LifecycleUtils.stringResource(R.string.filter_type_grayscale, composer), LifecycleUtils.stringResource(R.string.filter_type_negative, composer),
                    LifecycleUtils.stringResource(R.string.filter_type_monochrome, composer), LifecycleUtils.stringResource(R.string.filter_type_channel_mix, composer)});
            // The dropdown is given this index and reports a newly picked index through
            // onTypeChange(int), so list order and type values must stay aligned.
            int type = ((LayerState) uiState.getValue()).type;
            boolean typeChanged = composer.changedInstance(viewModel);
            Object onTypeChange = composer.rememberedValue();
            if (typeChanged || onTypeChange == empty) {
                BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onTypeChange", "onTypeChange(I)V", 0, (byte) 16);
                composer.updateRememberedValue(reference);
                onTypeChange = reference;
            }
            // Type title, the five labels and the current index go in together; the dropdown
            // itself maps index to label.
            StreamerUtils2.dropdownSelector(typeTitle, types, type, (FunctionReferenceBase) (CallableReference) onTypeChange, composer, 0);
            // drawOn is an int chosen by drawOnSelector and sent back through onDrawOnChange(int).
            int drawOn = ((LayerState) uiState.getValue()).drawOn;
            boolean drawOnChanged = composer.changedInstance(viewModel);
            Object onDrawOnChange = composer.rememberedValue();
            if (drawOnChanged || onDrawOnChange == empty) {
                BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onDrawOnChange", "onDrawOnChange(I)V", 0, (byte) 17);
                composer.updateRememberedValue(reference);
                onDrawOnChange = reference;
            }
            ComposeHelpers.drawOnSelector(drawOn, (FunctionReferenceBase) (CallableReference) onDrawOnChange, composer, 0);
            // Chooses which extra fields appear; any type other than 3 and 4 adds none.
            int selectedType = ((LayerState) uiState.getValue()).type;
            if (selectedType == 3) {
                // Monochrome: one weight per channel
                composer.startReplaceGroup(1747818872);
                // Weights travel as strings in both directions, so each field shows exactly the
                // text held in state and passes edited text back unparsed.
                String red = ((LayerState) uiState.getValue()).colorR;
                boolean redChanged = composer.changedInstance(viewModel);
                Object onRChange = composer.rememberedValue();
                if (redChanged || onRChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onRChange", "onRChange(Ljava/lang/String;)V", 0, (byte) 18);
                    composer.updateRememberedValue(reference);
                    onRChange = reference;
                }
                // Each channel field has a one-letter label and its own bound view model method;
                // the R field uses onRChange, the G field onGChange, the B field onBChange.
                FilterFields.numberField("R", red, (FunctionReferenceBase) (CallableReference) onRChange, 0, composer, 6, 8);
                String green = ((LayerState) uiState.getValue()).colorG;
                boolean greenChanged = composer.changedInstance(viewModel);
                Object onGChange = composer.rememberedValue();
                if (greenChanged || onGChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onGChange", "onGChange(Ljava/lang/String;)V", 0, (byte) 19);
                    composer.updateRememberedValue(reference);
                    onGChange = reference;
                }
                FilterFields.numberField("G", green, (FunctionReferenceBase) (CallableReference) onGChange, 0, composer, 6, 8);
                String blue = ((LayerState) uiState.getValue()).colorB;
                boolean blueChanged = composer.changedInstance(viewModel);
                Object onBChange = composer.rememberedValue();
                if (blueChanged || onBChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onBChange", "onBChange(Ljava/lang/String;)V", 0, (byte) 20);
                    composer.updateRememberedValue(reference);
                    onBChange = reference;
                }
                FilterFields.numberField("B", blue, (FunctionReferenceBase) (CallableReference) onBChange, 7, composer, 3078, 0);
                composer.endReplaceGroup();
            } else if (selectedType == 4) {
                // Channel mix: a 3x3 matrix of weights
                composer.startReplaceGroup(1747820920);
                // Nine fields follow in row order: the first letter of a label is the row and the
                // second the column, so RG is row R, column G, and each has its own view model
                // method.
                String redRed = ((LayerState) uiState.getValue()).matrixRr;
                boolean redRedChanged = composer.changedInstance(viewModel);
                Object onRRChange = composer.rememberedValue();
                if (redRedChanged || onRRChange == empty) {
                    // The byte passed last differs for every reference, from 6 through 20 across
                    // this panel, so no two bound callbacks here are built alike.
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onRRChange", "onRRChange(Ljava/lang/String;)V", 0, (byte) 6);
                    composer.updateRememberedValue(reference);
                    onRRChange = reference;
                }
                FilterFields.numberField("RR", redRed, (FunctionReferenceBase) (CallableReference) onRRChange, 0, composer, 6, 8);
                String redGreen = ((LayerState) uiState.getValue()).matrixRg;
                boolean redGreenChanged = composer.changedInstance(viewModel);
                Object onRGChange = composer.rememberedValue();
                if (redGreenChanged || onRGChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onRGChange", "onRGChange(Ljava/lang/String;)V", 0, (byte) 7);
                    composer.updateRememberedValue(reference);
                    onRGChange = reference;
                }
                FilterFields.numberField("RG", redGreen, (FunctionReferenceBase) (CallableReference) onRGChange, 0, composer, 6, 8);
                String redBlue = ((LayerState) uiState.getValue()).matrixRb;
                boolean redBlueChanged = composer.changedInstance(viewModel);
                Object onRBChange = composer.rememberedValue();
                if (redBlueChanged || onRBChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onRBChange", "onRBChange(Ljava/lang/String;)V", 0, (byte) 8);
                    composer.updateRememberedValue(reference);
                    onRBChange = reference;
                }
                FilterFields.numberField("RB", redBlue, (FunctionReferenceBase) (CallableReference) onRBChange, 0, composer, 6, 8);
                String greenRed = ((LayerState) uiState.getValue()).matrixGr;
                boolean greenRedChanged = composer.changedInstance(viewModel);
                Object onGRChange = composer.rememberedValue();
                if (greenRedChanged || onGRChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onGRChange", "onGRChange(Ljava/lang/String;)V", 0, (byte) 9);
                    composer.updateRememberedValue(reference);
                    onGRChange = reference;
                }
                FilterFields.numberField("GR", greenRed, (FunctionReferenceBase) (CallableReference) onGRChange, 0, composer, 6, 8);
                String greenGreen = ((LayerState) uiState.getValue()).matrixGg;
                boolean greenGreenChanged = composer.changedInstance(viewModel);
                Object onGGChange = composer.rememberedValue();
                if (greenGreenChanged || onGGChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onGGChange", "onGGChange(Ljava/lang/String;)V", 0, (byte) 10);
                    composer.updateRememberedValue(reference);
                    onGGChange = reference;
                }
                FilterFields.numberField("GG", greenGreen, (FunctionReferenceBase) (CallableReference) onGGChange, 0, composer, 6, 8);
                String greenBlue = ((LayerState) uiState.getValue()).matrixGb;
                boolean greenBlueChanged = composer.changedInstance(viewModel);
                Object onGBChange = composer.rememberedValue();
                if (greenBlueChanged || onGBChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onGBChange", "onGBChange(Ljava/lang/String;)V", 0, (byte) 11);
                    composer.updateRememberedValue(reference);
                    onGBChange = reference;
                }
                FilterFields.numberField("GB", greenBlue, (FunctionReferenceBase) (CallableReference) onGBChange, 0, composer, 6, 8);
                String blueRed = ((LayerState) uiState.getValue()).matrixBr;
                boolean blueRedChanged = composer.changedInstance(viewModel);
                Object onBRChange = composer.rememberedValue();
                if (blueRedChanged || onBRChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onBRChange", "onBRChange(Ljava/lang/String;)V", 0, (byte) 12);
                    composer.updateRememberedValue(reference);
                    onBRChange = reference;
                }
                FilterFields.numberField("BR", blueRed, (FunctionReferenceBase) (CallableReference) onBRChange, 0, composer, 6, 8);
                String blueGreen = ((LayerState) uiState.getValue()).matrixBg;
                boolean blueGreenChanged = composer.changedInstance(viewModel);
                Object onBGChange = composer.rememberedValue();
                if (blueGreenChanged || onBGChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onBGChange", "onBGChange(Ljava/lang/String;)V", 0, (byte) 13);
                    composer.updateRememberedValue(reference);
                    onBGChange = reference;
                }
                FilterFields.numberField("BG", blueGreen, (FunctionReferenceBase) (CallableReference) onBGChange, 0, composer, 6, 8);
                String blueBlue = ((LayerState) uiState.getValue()).matrixBb;
                boolean blueBlueChanged = composer.changedInstance(viewModel);
                Object onBBChange = composer.rememberedValue();
                if (blueBlueChanged || onBBChange == empty) {
                    BoundFunctionReference reference = new BoundFunctionReference(1, viewModel, FilterCallbacks.class, "onBBChange", "onBBChange(Ljava/lang/String;)V", 0, (byte) 14);
                    composer.updateRememberedValue(reference);
                    onBBChange = reference;
                }
                FilterFields.numberField("BB", blueBlue, (FunctionReferenceBase) (CallableReference) onBBChange, 7, composer, 3078, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot layout the same shape for every type that has no
                // extra fields.
                composer.startReplaceGroup(-1652104874);
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode.
            composer.endNode();
        } else {
            // Nothing relevant changed, so the composer jumps past this group and the previous
            // column stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        // Locals shared by several cases: 4 and 2 are the changed and unchanged flag values,
        // forced is the true result in the callback-rebuild tests, and noBits is 0, so the "noBits
        // != 0" alternative in some skip tests is false and only the flag test decides.
        int changedBit = 4;
        Object empty = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        boolean forced = true;
        Object target = this.target;
        int unchangedBit = 2;
        Object state = this.state;
        int noBits = 0;
        switch (kind) {
            // Audio input settings: a gain slider and up to three switches, each switch shown only
            // when its option is not an UnsupportedOption.
            case 0:
                {
                    State uiState = (State) state;
                    AudioSettingsLoader viewModel = (AudioSettingsLoader) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // This body has no parameter of its own, only captured values, so the skip
                    // test depends on the flags alone.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        float value = ((AudioState) uiState.getValue()).inputGainDb;
                        // Range, step count, title and value text are shared constants; only the
                        // value and the label lambda depend on state.
                        FloatRange valueRange = SliderConfig.valueRange;
                        int steps = SliderConfig.steps;
                        Function2 sliderTitle = ComposableTexts.sliderTitle;
                        // The slider label is its own composable lambda over uiState, so it reads
                        // the state where it is drawn.
                        Function2 sliderLabel = ComposeHelpers.composableLambda(2062960667, new StateLambda(uiState, (byte) 0), composer);
                        Function2 sliderValueText = ComposableTexts.sliderValueText;
                        boolean sliderChanged = composer.changedInstance(viewModel);
                        Object onValueChange = composer.rememberedValue();
                        // Rebuilt only when the view model instance changes, so the slider gets
                        // the same callback object on every recomposition.
                        if (sliderChanged || onValueChange == empty) {
                            onValueChange = new EventMapper(viewModel, (byte) 4);
                            composer.updateRememberedValue(onValueChange);
                        }
                        SliderRows.sliderItem(null, false, false, sliderTitle, null, sliderLabel, null, value, valueRange, steps, sliderValueText, (Function1) onValueChange, composer, 1575936, 48, 183);
                        // The first switch needs two conditions, hasAec not being
                        // UnsupportedOption and canUseAec being true; the other two switches check
                        // only their own option.
                        if (!(((AudioState) uiState.getValue()).hasAec instanceof UnsupportedOption) && ((AudioState) uiState.getValue()).canUseAec) {
                            // Shown and empty variants use different group keys, so a hidden
                            // switch's remembered callback is not picked up by the next switch's
                            // slots.
                            composer.startReplaceGroup(1255278414);
                            boolean firstChecked = ((AudioState) uiState.getValue()).aec;
                            Function2 firstTitle = ComposableTexts.firstSwitchTitle;
                            Function2 firstLabel = ComposeHelpers.composableLambda(-1109040782, new StateLambda(uiState, (byte) 1), composer);
                            boolean firstVmChanged = composer.changedInstance(viewModel);
                            Object onFirstChange = composer.rememberedValue();
                            if (firstVmChanged || onFirstChange == empty) {
                                // The byte code distinguishes the three switch callbacks, all
                                // built over the same view model: 5 for this one, 6 and 7 for the
                                // next two.
                                onFirstChange = new EventMapper(viewModel, (byte) 5);
                                composer.updateRememberedValue(onFirstChange);
                            }
                            LifecycleUtils.switchRow(firstChecked, firstTitle, null, false, firstLabel, null, (Function1) onFirstChange, composer, 196656, 92);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1255663124);
                            composer.endReplaceGroup();
                        }
                        // agc has no extra condition beyond the option check.
                        if (!(((AudioState) uiState.getValue()).hasAgc instanceof UnsupportedOption)) {
                            composer.startReplaceGroup(1255758542);
                            boolean secondChecked = ((AudioState) uiState.getValue()).agc;
                            Function2 secondTitle = ComposableTexts.secondSwitchTitle;
                            Function2 secondLabel = ComposeHelpers.composableLambda(-11231895, new StateLambda(uiState, (byte) 2), composer);
                            boolean secondVmChanged = composer.changedInstance(viewModel);
                            Object onSecondChange = composer.rememberedValue();
                            if (secondVmChanged || onSecondChange == empty) {
                                onSecondChange = new EventMapper(viewModel, (byte) 6);
                                composer.updateRememberedValue(onSecondChange);
                            }
                            LifecycleUtils.switchRow(secondChecked, secondTitle, null, false, secondLabel, null, (Function1) onSecondChange, composer, 196656, 92);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1256143252);
                            composer.endReplaceGroup();
                        }
                        // ns has no extra condition beyond the option check.
                        if (!(((AudioState) uiState.getValue()).hasNs instanceof UnsupportedOption)) {
                            composer.startReplaceGroup(1256237554);
                            boolean thirdChecked = ((AudioState) uiState.getValue()).ns;
                            Function2 thirdTitle = ComposableTexts.thirdSwitchTitle;
                            Function2 thirdLabel = ComposeHelpers.composableLambda(-89222166, new StateLambda(uiState, (byte) 3), composer);
                            boolean thirdVmChanged = composer.changedInstance(viewModel);
                            Object onThirdChange = composer.rememberedValue();
                            if (thirdVmChanged || onThirdChange == empty) {
                                onThirdChange = new EventMapper(viewModel, (byte) 7);
                                composer.updateRememberedValue(onThirdChange);
                            }
                            LifecycleUtils.switchRow(thirdChecked, thirdTitle, null, false, thirdLabel, null, (Function1) onThirdChange, composer, 196656, 92);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1256618420);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Skipped: all rows keep their previous output.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Not UI: forwards state as the handler reference, target as the element and
                    // third as the CoroutineContext to JsonUtils.onUndeliveredElement; first and
                    // second are ignored.
                    FunctionReferenceBase onUndelivered = (FunctionReferenceBase) state;
                    JsonUtils.onUndeliveredElement(onUndelivered, target, (CoroutineContext) third);
                    return unit;
                }
            case 2:
                {
                    Collection items = (List) state;
                    // Icon for a pager's forward button: on the last page of items it draws the
                    // cached icon, on any other page the arrow from getKeyboardArrowRight.
                    androidx.compose.foundation.pager.PagerState pager = (androidx.compose.foundation.pager.PagerState) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : noBits != 0, changed & 1)) {
                        ImageVector icon;
                        // The last page is index size - 1; with 3 items the icon changes when
                        // currentPage is 2.
                        if (pager.getCurrentPage() == items.size() - 1) {
                            icon = StreamerUtils2.fallbackIcon;
                            // The vector is built on first use from a fixed 24 by 24 path and kept
                            // in the static StreamerUtils2.fallbackIcon, so later compositions
                            // reuse it without rebuilding.
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Done", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                long black = ColorConstants.black;
                                SolidColor brush = StreamerUtils2NamesKt.SolidBrush(black);
                                // Path nodes are added in drawing order and Close ends the shape
                                // before the path is added with a solid black brush.
                                ArrayList path = new ArrayList<>(32);
                                path.add(new PathNode.MoveTo(9.0F, 16.2F));
                                path.add(new PathNode.LineTo(4.8F, 12.0F));
                                path.add(new PathNode.RelativeLineTo(-1.4F, 1.4F));
                                path.add(new PathNode.LineTo(9.0F, 19.0F));
                                path.add(new PathNode.LineTo(21.0F, 7.0F));
                                path.add(new PathNode.RelativeLineTo(-1.4F, -1.4F));
                                path.add(new PathNode.LineTo(9.0F, 16.2F));
                                path.add(PathNode.Close.INSTANCE);
                                ImageVectorBuilder.addPath(builder, path, brush);
                                icon = builder.build();
                                StreamerUtils2.fallbackIcon = icon;
                            }
                        } else {
                            icon = StreamerUtils.getKeyboardArrowRight();
                        }
                        PainterHelper.DrawImage(icon, null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Checkbox row for one outgoing Connection, passed as first; how many may be
                    // checked at once is limited by maxActive from state.
                    State uiState = (MutableState) state;
                    ConnectionsStore viewModel = (ConnectionsStore) target;
                    Connection connection = (Connection) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        // Bit 8 of the flags selects an identity comparison through
                        // changedInstance, otherwise changed compares by equality; the outcome is
                        // recorded as 4 for changed or 2 for unchanged.
                        changed |= ((changed & 8) == 0 ? composer.changed(connection) : composer.changedInstance(connection)) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        boolean enabled;
                        // A row already active is always enabled, so the user can switch it off;
                        // only an inactive row depends on the count.
                        if (!connection.a()) {
                            List connections = ((ConnectionsState) uiState.getValue()).connections;
                            int activeCount;
                            if (connections != null && connections.isEmpty()) {
                                activeCount = 0;
                            } else {
                                // Counts connections whose a() is true; the check throws
                                // ArithmeticException once the int count wraps below zero.
                                Iterator iterator = connections.iterator();
                                activeCount = 0;
                                while (iterator.hasNext()) {
                                    if (((Connection) iterator.next()).a() && ++activeCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            // An inactive connection can be switched on only while below the limit
                            if (activeCount >= ((ConnectionsState) uiState.getValue()).maxActive) {
                                // For example maxActive 2 with two active connections gives 2 >=
                                // 2, so every inactive row is disabled until one is switched off.
                                enabled = false;
                            } else {
                                enabled = true;
                            }
                        } else {
                            enabled = true;
                        }
                        boolean active = connection.a();
                        // The callback is rebuilt when the store instance changes or the
                        // connection parameter changed: either its flag bits equal 4, reported
                        // changed, or bit 8 is set and changedInstance sees a new object.
                        // Otherwise the remembered callback is kept, even though it captured the
                        // connection.
                        boolean callbackChanged = composer.changedInstance(viewModel)
                                | ((changed & 0xe) != 4 && ((changed & 8) == 0 || !composer.changedInstance(connection)) ? false : forced);
                        Object onCheckedChange = composer.rememberedValue();
                        if (callbackChanged || onCheckedChange == empty) {
                            // Captures both the store and this connection, so a toggle refers to
                            // the row's own entry.
                            onCheckedChange = new ConnectionCheckCallback(viewModel, connection, (byte) 12);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        // The row shows a() as its checked state and is greyed out when enabled is
                        // false.
                        ListFactory.checkboxRow(active, (Function1) onCheckedChange, null, enabled, null, composer, 0, 52);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Runs the builder lambda against a collector on every pass and renders what
                    // it collected with params.
                    FunctionReferenceBase builder = (FunctionReferenceBase) state;
                    RenderParams params = (RenderParams) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The collector has no key: it is created once and lives as long as this
                        // position in the composition.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ItemListCollector();
                            composer.updateRememberedValue(remembered);
                        }
                        ItemListCollector collector = (ItemListCollector) remembered;
                        // Clearing first is needed because the collector is reused; without it
                        // each recomposition would append a second copy of every item the builder
                        // adds.
                        collector.items.clear();
                        ((Function1) builder).invoke(collector);
                        collector.render(params, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Hands the navigation entry to the factory's content lambda with 0 change
                    // flags, so the content compares its inputs itself.
                    FilterFactoryState factoryState = (FilterFactoryState) state;
                    NavEntry entry = (NavEntry) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        factoryState.content.invoke(entry, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // A button whose click runs a TabAction over the view model and whose enabled
                    // state follows the enabled field of the pager state value.
                    StreamerViewModel tabState = (StreamerViewModel) state;
                    State pagerState = (MutableState) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : noBits != 0, changed & 1)) {
                        boolean tabChanged = composer.changedInstance(tabState);
                        Object onClick = composer.rememberedValue();
                        if (tabChanged || onClick == empty) {
                            onClick = new TabAction(tabState, (byte) 3);
                            composer.updateRememberedValue(onClick);
                        }
                        // The click callback is rebuilt only when the view model instance changes;
                        // enabled is read fresh on every pass.
                        ButtonRenderer.render((Function0) onClick, null, ((PagerState) pagerState.getValue()).enabled, null, null, null, null, null, ComposableLabels.buttonLabel, composer,
                                805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Three multi-select rows that share one option list and one label list but
                    // hold different selections, followed by one switch; every callback goes to
                    // overlayConfigSync.
                    State uiState = (State) state;
                    OverlayConfigSync overlayConfigSync = (OverlayConfigSync) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Function2 firstTitle = ComposableTexts.firstSelectorTitle;
                        // The displayed selection combines the primary and extra sets into one
                        // LinkedHashSet.
                        LinkedHashSet firstSelection = SetUtils.union(((SectionState) uiState.getValue()).primaryFirst, (Iterable) ((SectionState) uiState.getValue()).extraFirst);
                        List firstOptions = ((SectionState) uiState.getValue()).options;
                        List firstLabels = ((SectionState) uiState.getValue()).optionLabels;
                        boolean firstChanged = composer.changedInstance(overlayConfigSync);
                        Object onFirstChange = composer.rememberedValue();
                        if (firstChanged || onFirstChange == empty) {
                            // The byte code, 8 here and 0, 1 and 2 below, is the only difference
                            // between the four SectionCallback instances, so it alone tells them
                            // apart.
                            onFirstChange = new SectionCallback(overlayConfigSync, (byte) 8);
                            composer.updateRememberedValue(onFirstChange);
                        }
                        // The same options and labels lists are passed to all three selectors;
                        // only the selection and the callback differ.
                        IntParser.multiSelector(null, false, firstTitle, null, false, firstSelection, firstOptions, firstLabels, (Function1) onFirstChange, composer, 384, 1147);
                        Function2 secondTitle = ComposableTexts.secondSelectorTitle;
                        LinkedHashSet secondSelection = SetUtils.union(((SectionState) uiState.getValue()).primarySecond, (Iterable) ((SectionState) uiState.getValue()).extraSecond);
                        List secondOptions = ((SectionState) uiState.getValue()).options;
                        List secondLabels = ((SectionState) uiState.getValue()).optionLabels;
                        boolean secondChanged = composer.changedInstance(overlayConfigSync);
                        Object onSecondChange = composer.rememberedValue();
                        if (secondChanged || onSecondChange == empty) {
                            onSecondChange = new SectionCallback(overlayConfigSync, (byte) 0);
                            composer.updateRememberedValue(onSecondChange);
                        }
                        IntParser.multiSelector(null, false, secondTitle, null, false, secondSelection, secondOptions, secondLabels, (Function1) onSecondChange, composer, 384, 1147);
                        Function2 thirdTitle = ComposableTexts.thirdSelectorTitle;
                        LinkedHashSet thirdSelection = SetUtils.union(((SectionState) uiState.getValue()).primaryThird, (Iterable) ((SectionState) uiState.getValue()).extraThird);
                        List thirdOptions = ((SectionState) uiState.getValue()).options;
                        List thirdLabels = ((SectionState) uiState.getValue()).optionLabels;
                        boolean thirdChanged = composer.changedInstance(overlayConfigSync);
                        Object onThirdChange = composer.rememberedValue();
                        if (thirdChanged || onThirdChange == empty) {
                            onThirdChange = new SectionCallback(overlayConfigSync, (byte) 1);
                            composer.updateRememberedValue(onThirdChange);
                        }
                        IntParser.multiSelector(null, false, thirdTitle, null, false, thirdSelection, thirdOptions, thirdLabels, (Function1) onThirdChange, composer, 384, 1147);
                        boolean toggled = ((SectionState) uiState.getValue()).toggled;
                        Function2 toggleTitle = ComposableTexts.toggleTitle;
                        boolean toggleChanged = composer.changedInstance(overlayConfigSync);
                        Object onToggle = composer.rememberedValue();
                        if (toggleChanged || onToggle == empty) {
                            onToggle = new SectionCallback(overlayConfigSync, (byte) 2);
                            composer.updateRememberedValue(onToggle);
                        }
                        // The toggle row has a title but no extra label.
                        LifecycleUtils.switchRow(toggled, toggleTitle, null, false, null, null, (Function1) onToggle, composer, 48, 124);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    State uiState = (MutableState) state;
                    // One switch bound to the splitRecord field; toggles go to an EventDispatcher
                    // over the view model.
                    CodecCapabilityViewModel viewModel = (CodecCapabilityViewModel) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : noBits != 0, changed & 1)) {
                        boolean active = ((RecorderState) uiState.getValue()).splitRecord;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onToggle = composer.rememberedValue();
                        if (viewModelChanged || onToggle == empty) {
                            onToggle = new EventDispatcher(viewModel, (byte) 14);
                            composer.updateRememberedValue(onToggle);
                        }
                        ComposableRenderer.switchControl(active, (Function1) onToggle, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Modifier body: keeps an Animatable following a derived target value and
                    // passes a reader of the animated value to modifierFactory, returning the
                    // Modifier that factory builds; first and third are unused.
                    Function0 valueProvider = (Function0) state;
                    Function1 modifierFactory = (Function1) target;
                    Composer composer = (Composer) second;
                    // The remembered slots below are read strictly in call order inside this
                    // group, so their order must not change.
                    composer.startReplaceGroup(759876635);
                    Object rememberedTarget = composer.rememberedValue();
                    if (rememberedTarget == empty) {
                        // Created once; the derived state re-evaluates valueProvider when the
                        // states it reads change.
                        rememberedTarget = DerivedStates.derivedStateOf(valueProvider);
                        composer.updateRememberedValue(rememberedTarget);
                    }
                    State targetState = (State) rememberedTarget;
                    Object rememberedAnimation = composer.rememberedValue();
                    // The Animatable starts at the target's value on first composition and is not
                    // recreated later, so it keeps its current value across recompositions.
                    if (rememberedAnimation == empty) {
                        Object initial = targetState.getValue();
                        long packedValue = FloatPayload.unbox(initial);
                        ValueConverter converter = DefaultConstants.DEFAULT_SPACING;
                        long threshold = DefaultConstants.DEFAULT_SCALE;
                        Object thresholdValue = FloatPayload.box(threshold);
                        rememberedAnimation = new Animatable(initial, converter, thresholdValue, "Animatable");
                        composer.updateRememberedValue(rememberedAnimation);
                    }
                    Animatable animation = (Animatable) rememberedAnimation;
                    boolean animationChanged = composer.changedInstance(animation);
                    Object effect = composer.rememberedValue();
                    if (animationChanged || effect == empty) {
                        // The effect receives both the target state and the Animatable and is
                        // rebuilt only when the Animatable instance changes.
                        effect = new ScopeLauncher(targetState, animation, null, (byte) 27);
                        composer.updateRememberedValue(effect);
                    }
                    ComposeEffects.launchedEffect(effect, composer, unit);
                    // asState exposes the running value as a State that updates as the animation
                    // moves.
                    State animationState = animation.asState();
                    boolean stateChanged = composer.changed(animationState);
                    Object provider = composer.rememberedValue();
                    if (stateChanged || provider == empty) {
                        // The provider wraps that State, so the modifier reads the animated value
                        // each time it is invoked rather than one number fixed at composition.
                        provider = new AnimatedValueLambda(animationState, (byte) 0);
                        composer.updateRememberedValue(provider);
                    }
                    Modifier modifier = (Modifier) modifierFactory.invoke(provider);
                    // Closes the group before returning, matching startReplaceGroup above.
                    composer.endReplaceGroup();
                    return modifier;
                }
            case 10:
                {
                    // Not UI: applies a span style to spannable between start and end as a
                    // typeface span; first is the style, second the start offset and third the end
                    // offset.
                    Spannable spannable = (Spannable) state;
                    TextEntry textEntry = (TextEntry) target;
                    TextSpanStyle spanStyle = (TextSpanStyle) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    FontFamilyKey fontFamily = spanStyle.fontFamily;
                    FontWeight fontWeight = spanStyle.fontWeight;
                    // A missing weight falls back to FontWeight.DEFAULT, a missing style to 0 and
                    // a missing synthesis value to 65535, so the resolver always receives concrete
                    // values.
                    FontWeight weight = fontWeight == null ? FontWeight.DEFAULT : fontWeight;
                    FontStyleKey fontStyle = spanStyle.fontStyle;
                    int style = fontStyle != null ? fontStyle.value : noBits;
                    FontSyntheticKey fontSynthesis = spanStyle.fontSynthesis;
                    int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                    ParagraphMeasure paragraph = (ParagraphMeasure) textEntry.paragraph;
                    // The typeface comes from the paragraph's own resolver, so spans match the
                    // fonts that paragraph measures with.
                    FontResult result = ((FontResolver) paragraph.fontResolver).resolve(fontFamily, weight, style, synthesis);
                    Typeface typeface;
                    // A FontResult carries the typeface directly; any other result is chained with
                    // the previous lastResolved into a new TextStyle, which is stored back as
                    // lastResolved and supplies the typeface.
                    if (!(result instanceof FontResult)) {
                        TextStyle previous = paragraph.lastResolved;
                        Object resolved = (paragraph.lastResolved = new TextStyle(result, previous)).typeface;
                        typeface = (Typeface) resolved;
                    } else {
                        Object value = result.value;
                        typeface = (Typeface) value;
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // of the range does not take on the typeface.
                    spannable.setSpan(new SpanHolder(typeface, (byte) 1), start, end, 33);
                    return unit;
                }
            case 11:
                {
                    // Checkbox row for one IncomingConnection, built like kind 3 but checked
                    // against a fixed rule instead of maxActive.
                    State uiState = (MutableState) state;
                    TalkbackState talkbackState = (TalkbackState) target;
                    Connection connection = (IncomingConnection) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        // Same flag logic as kind 3: 4 when the connection changed, 2 when not.
                        changed |= ((changed & 8) == 0 ? composer.changed(connection) : composer.changedInstance(connection)) ? 4 : unchangedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        boolean enabled;
                        if (!connection.a()) {
                            List connections = ((TalkbackUiState) uiState.getValue()).connections;
                            int activeCount;
                            if (connections != null && connections.isEmpty()) {
                                activeCount = 0;
                            } else {
                                Iterator iterator = connections.iterator();
                                activeCount = 0;
                                while (iterator.hasNext()) {
                                    if (((IncomingConnection) iterator.next()).a() && ++activeCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            // Only one incoming connection may be active at a time
                            if (activeCount != 0) {
                                // For example with one incoming connection active, every inactive
                                // row is disabled and only the active one can be unchecked.
                                enabled = false;
                            } else {
                                enabled = true;
                            }
                        } else {
                            enabled = true;
                        }
                        boolean active = connection.a();
                        // Same rebuild rule as kind 3: a new talkbackState instance or a changed
                        // connection parameter.
                        boolean callbackChanged = composer.changedInstance(talkbackState)
                                | ((changed & 0xe) != 4 && ((changed & 8) == 0 || !composer.changedInstance(connection)) ? false : forced);
                        Object onCheckedChange = composer.rememberedValue();
                        if (callbackChanged || onCheckedChange == empty) {
                            onCheckedChange = new ConnectionCallback(talkbackState, connection, (byte) 22);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        ListFactory.checkboxRow(active, (Function1) onCheckedChange, null, enabled, null, composer, 0, 52);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    // Modifier body: remembers a coroutine scope and a holder, ties a disposable
                    // effect to layoutConfig and returns a pointerInput modifier keyed on
                    // layoutConfig; first and third are unused.
                    Function0 nodeState = (Function0) state;
                    LayoutConfig layoutConfig = (LayoutConfig) target;
                    Composer composer = (Composer) second;
                    composer.startReplaceGroup(-102778667);
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        // The scope is created once and passed to every handler built later.
                        rememberedScope = ComposeEffects.createScope(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                    Object rememberedHolder = composer.rememberedValue();
                    if (rememberedHolder == empty) {
                        // The holder starts as null; the dispose callback and the pointer handler
                        // both receive it, so they work on the same value.
                        rememberedHolder = StateFactory.mutableStateOf(null);
                        composer.updateRememberedValue(rememberedHolder);
                    }
                    MutableState holder = (MutableState) rememberedHolder;
                    // rememberUpdatedState returns the same State object on each pass and only
                    // updates its value, so a handler that reads it sees the newest nodeState
                    // without being rebuilt when nodeState changes.
                    MutableState currentNodeState = StateFactory.rememberUpdatedState(nodeState, composer);
                    boolean configChanged = composer.changed(layoutConfig);
                    Object onDispose = composer.rememberedValue();
                    if (configChanged || onDispose == empty) {
                        // Rebuilt when layoutConfig changes; the disposable effect is keyed on
                        // layoutConfig as well, so a new config disposes the old effect before the
                        // new one runs.
                        onDispose = new ConnectionCallback(holder, layoutConfig, (byte) 27);
                        composer.updateRememberedValue(onDispose);
                    }
                    ComposeEffects.disposableEffect(layoutConfig, onDispose, composer);
                    // A change in scope, config or the updated-state holder rebuilds the handler.
                    boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(layoutConfig) | composer.changed(currentNodeState);
                    Object rememberedHandler = composer.rememberedValue();
                    if (handlerChanged || rememberedHandler == empty) {
                        rememberedHandler = new PointerCallback(coroutineScope, holder, layoutConfig, currentNodeState);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                    // pointerInput is keyed on layoutConfig, so a new config restarts pointer
                    // handling with the current handler.
                    Modifier modifier = PointerInputs.pointerInput(EmptyModifier.INSTANCE, layoutConfig, handler);
                    composer.endReplaceGroup();
                    return modifier;
                }
            case 13:
                {
                    // Runs composableFunction with a ComposableBlock over holder as its argument
                    // and 6 as its change flags.
                    ComposableFunction composableFunction = (ComposableFunction) state;
                    MutableState holder = (MutableState) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : noBits != 0, changed & 1)) {
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            // Remembered with no key: created on first composition with that
                            // holder and kept from then on.
                            callback = new ComposableBlock(holder, (byte) 29);
                            composer.updateRememberedValue(callback);
                        }
                        composableFunction.invoke((ComposableBlock) callback, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    // Adaptive bitrate settings: a mode selector, a description row and a
                    // max-bitrate switch that is enabled only while a mode other than 0 is chosen.
                    State uiState = (State) state;
                    StateMachineOwner stateMachineOwner = (StateMachineOwner) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        int mode = ((BitrateSettings) uiState.getValue()).adaptiveMode;
                        BitrateModeTable modeTable = BitrateModeTable.INSTANCE;
                        // Values and labels are parallel lists: value 0 pairs with the first label
                        // and 3 with the fourth, and the selector shows the label matching
                        // adaptiveMode.
                        List modeValues = ListFactory.listOf(new Integer[]{0, 1, 2, 3});
                        List modeLabels = ListFactory.listOf(new String[]{LifecycleUtils.stringResource(R.string.adaptive_bitrate_off, composer),
                                LifecycleUtils.stringResource(R.string.adaptive_bitrate_logarithmic_descend, composer),
                                LifecycleUtils.stringResource(R.string.adaptive_bitrate_ladder_ascend, composer),
                                LifecycleUtils.stringResource(R.string.adaptive_bitrate_hybrid, composer)});
                        Function2 modeTitle = ComposableLabels.adaptiveModeTitle;
                        Function2 modeValueLabel = ComposeHelpers.composableLambda(1163635197, new StateLambda(uiState, (byte) 11), composer);
                        Integer selectedMode = mode;
                        boolean modeOwnerChanged = composer.changedInstance(stateMachineOwner);
                        Object onModeChange = composer.rememberedValue();
                        if (modeOwnerChanged || onModeChange == empty) {
                            // Codes 6 and 7 distinguish the mode callback from the limit callback,
                            // both built over the same owner.
                            onModeChange = new BitrateCallback(stateMachineOwner, (byte) 6);
                            composer.updateRememberedValue(onModeChange);
                        }
                        ActionBase.selectorRow(null, false, false, modeTitle, false, modeValueLabel, selectedMode, modeValues, modeLabels, null, (FunctionReferenceBase) onModeChange, composer, 14158848, 0,
                                2103);
                        ActionBase.descriptionRow(null, false, false, null, ComposableLabels.adaptiveModeDescription, null, null, null, composer, 24576, 239);
                        // For example adaptiveMode 2 enables the switch, while 0 greys it out
                        // without changing its stored value.
                        boolean adaptiveEnabled = ((BitrateSettings) uiState.getValue()).adaptiveMode != 0;
                        boolean limitMaxBitrate = ((BitrateSettings) uiState.getValue()).limitMaxBitrate;
                        Function2 limitTitle = ComposableLabels.maxBitrateTitle;
                        Function2 limitHint = ComposableLabels.maxBitrateHint;
                        boolean limitOwnerChanged = composer.changedInstance(stateMachineOwner);
                        Object onLimitChange = composer.rememberedValue();
                        if (limitOwnerChanged || onLimitChange == empty) {
                            onLimitChange = new BitrateCallback(stateMachineOwner, (byte) 7);
                            composer.updateRememberedValue(onLimitChange);
                        }
                        LifecycleUtils.switchRow(limitMaxBitrate, limitTitle, null, adaptiveEnabled, limitHint, null, (FunctionReferenceBase) onLimitChange, composer, 196656, 84);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                // The filter panel body lives in its own method; it receives the same three
                // arguments.
                return composeFilterPanel(first, second, third);
            case 16:
                {
                    // Selection bar for the filter list, shown only while at least one id is
                    // selected.
                    State uiState = (MutableState) state;
                    VideoFilterViewModel settingsState = (VideoFilterViewModel) target;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        if (!((VideoFilterState) uiState.getValue()).ids.isEmpty()) {
                            composer.startReplaceGroup(317815315);
                            boolean primaryChanged = composer.changedInstance(settingsState);
                            Object rememberedPrimary = composer.rememberedValue();
                            if (primaryChanged || rememberedPrimary == empty) {
                                // Codes 0 and 1 distinguish the two actions, both built over the
                                // same view model.
                                rememberedPrimary = new SetStateAction(settingsState, (byte) 0);
                                composer.updateRememberedValue(rememberedPrimary);
                            }
                            Action primaryAction = (Action) rememberedPrimary;
                            // True when some but not all filters are selected, for example 2 ids
                            // of 5 filters; equal sizes give false.
                            boolean partlySelected = ((VideoFilterState) uiState.getValue()).ids.size() < ((VideoFilterState) uiState.getValue()).filters.size();
                            boolean secondaryChanged = composer.changedInstance(settingsState);
                            Object secondaryAction = composer.rememberedValue();
                            if (secondaryChanged || secondaryAction == empty) {
                                secondaryAction = new SetStateAction(settingsState, (byte) 1);
                                composer.updateRememberedValue(secondaryAction);
                            }
                            ComposeUtils.selectionBar(primaryAction, partlySelected, (Action) secondaryAction, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // With no ids an empty group takes the bar's place, so the slot layout
                            // keeps the same shape.
                            composer.startReplaceGroup(318329450);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Exposure label for a slider: first is the slider position, and the text
                    // shows that position multiplied by exposureStep.
                    State uiState = (MutableState) state;
                    Format format = (DecimalFormat) target;
                    float value = (Float) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if ((changed & 6) == 0) {
                        // The float parameter is compared by value; 4 marks it changed and 2
                        // unchanged.
                        changed |= !composer.changed(value) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : noBits != 0, changed & 1)) {
                        // For example exposureStep 0.5 and value -2 give -1.0, which format then
                        // renders according to its pattern.
                        float exposure = ((CameraInfo) uiState.getValue()).exposureStep * value;
                        String text;
                        // Position zero is written as "0" directly, so it never goes through the
                        // pattern.
                        if (value == 0.0F) {
                            text = "0";
                        } else {
                            text = format.format(Float.valueOf(exposure));
                        }
                        // The number text is inserted into the R.string.ev template and shown with
                        // default text settings.
                        TextComposable.text(LifecycleUtils.formattedStringResource(R.string.ev, new Object[]{text}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
