// LayerEditorComposable's body 0, in a class of its own: the layers preview's canvas (a box of the stream's aspect
// ratio in the layer adjustment background, scaled by the controller's scale factor, a pinch zooming it) with each of
// the StreamerController's layer items at its rect: a web layer's view (UiAndUriUtils.PositionedBox) and an image
// layer's picture (SourceMerger.e). Moved here unchanged from LayerEditorComposable, which stays out of the build
// (its other bodies name pieces no file holds); its body 0 hands on to this class.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.softvelum.larixbroadcaster.web.R;

import java.util.List;
import unnamed.layereditor.Alignments;
import unnamed.layereditor.BackgroundModifier;
import unnamed.layereditor.BlendModeColorFilter;
import unnamed.layereditor.ComposableRenderer;
import unnamed.layereditor.Dispatchers;
import unnamed.layereditor.InputModifiers;
import unnamed.layereditor.SelectionUtils;
import unnamed.layereditor.SourceMerger;

public final class LayerPreviewCanvas implements ComposableFunction {
    public final Object layerState;
    public final Object scaleState;
    public final Object orderState;
    public final Object context;
    public final Object callbacks;

    /** (the canvas's aspect ratio, its scale, the density, the StreamerController, its layer items), as states. */
    public LayerPreviewCanvas(State layerState, State scaleState, Density context, StreamerController callbacks, State orderState) {
        this.layerState = layerState;
        this.scaleState = scaleState;
        this.context = context;
        this.callbacks = callbacks;
        this.orderState = orderState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        Function0 restartKey = ComposeConstants.Z;
        Modifier alignment = AlignmentCenter.a;
        Object emptyMarker = ComposerConstants.a;
        Object callbacks = this.callbacks;
        Object context = this.context;
        Object orderState = this.orderState;
        Object scaleState = this.scaleState;
        Object layerState = this.layerState;
        {
                // For switchId 0, layerState and scaleState must each hold a Number value. context
                // must be a Density and callbacks a StreamerController. orderState must hold a
                // List.
                State scaleValue = (State) layerState;
                State alphaValue = (State) scaleState;
                Density density = (Density) context;
                StreamerController controller = (StreamerController) callbacks;
                State layersValue = (State) orderState;

                ColumnScope column = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Calling getClass() makes a null scopeObject throw NullPointerException here
                // rather than later.
                column.getClass();
                // The second argument is false only when bit 0x10 of the flags is set and bit 0x01
                // is clear, e.g. 16 or 0x30. For flags 17 or 0 it is true. When composer.Q returns
                // false, the whole body is replaced by composer.skipToGroupEnd().
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Modifier dispatcher = Dispatchers.c;
                    Alignment colorKey = Alignments.m;
                    MeasurePolicy cache;
                    int hashCode;
                    CompositionLocalMap state;
                    Modifier modifier;
                    Function2 policyKey;
                    Function2 localsKey;
                    Function2 hashKey;
                    Function2 modifierKey;
                    cache = SelectionUtils.c(colorKey, false);
                    hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    state = composer.getCurrentCompositionLocalMap();
                    modifier = Box.D(composer, dispatcher);
                    ComposeDebugGroup.c.getClass();
                    // The same order repeats for every nested layout below: c0, then k(restartKey)
                    // or l0 depending on composer.getInserting(), then the writes keyed p, o, q and n. Each
                    // such opening is later closed by one composer.endNode().
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(restartKey);
                    } else {
                        composer.useNode();
                    }
                    policyKey = CompositionKeys.p;
                    ComposerUpdater.p(policyKey, composer, cache);
                    localsKey = CompositionKeys.o;
                    ComposerUpdater.p(localsKey, composer, state);
                    Integer integer = hashCode;
                    hashKey = CompositionKeys.q;
                    ComposerUpdater.p(hashKey, composer, integer);
                    ComposerUpdater.m(composer);
                    modifierKey = CompositionKeys.n;
                    ComposerUpdater.p(modifierKey, composer, modifier);
                    Modifier background = BackgroundModifier.g(SourceMerger.i(alignment, ((Number) scaleValue.getValue()).floatValue()).then(dispatcher), ComposableRenderer.q(R.color.layer_adjustment_background, composer), BackgroundModifier.o0);
                    // The same float is passed for both of the last two arguments of
                    // BlendModeColorFilter.E.
                    float floatValue = ((Number) alphaValue.getValue()).floatValue();
                    Modifier scaled = BlendModeColorFilter.E(background, floatValue, floatValue);
                    // The GestureCallback is rebuilt only when composer.changed(density) or
                    // composer.changedInstance(controller) is true, or when composer.rememberedValue() returns emptyMarker.
                    // Otherwise the object stored earlier with composer.i0 is reused. The
                    // non-short-circuit | makes both checks run every time; with || the second
                    // would be skipped whenever the first is true.
                    boolean changed = composer.changed(density) | composer.changedInstance(controller);
                    Object transformCallback = composer.rememberedValue();
                    if (changed || transformCallback == emptyMarker) {
                        transformCallback = new GestureCallback(density, controller, (byte) 8);
                        composer.updateRememberedValue(transformCallback);
                    }
                    Modifier gestureModifier = InputModifiers.p(scaled, (ValueCallback) transformCallback);
                    MeasurePolicy cache1 = SelectionUtils.c(colorKey, false);
                    int hashCode1 = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap state1 = composer.getCurrentCompositionLocalMap();
                    Modifier innerModifier = Box.D(composer, gestureModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(restartKey);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.p(policyKey, composer, cache1);
                    ComposerUpdater.p(localsKey, composer, state1);
                    Errors.t(hashCode1, composer, hashKey, composer);
                    ComposerUpdater.p(modifierKey, composer, innerModifier);
                    composer.startReplaceGroup(1239436417);
                    // layersValue must hold a non-null List, since a null value throws
                    // NullPointerException when iterated. A non-null element that is not a
                    // FeatureFlag throws ClassCastException.
                    List list = (List) layersValue.getValue();
                    for (FeatureFlag layerEntry : (List<FeatureFlag>) list) {
                        // Each branch opens with composer.Z and closes with composer.endReplaceGroup(), so
                        // every element leaves the calls balanced. Null entries and unrecognised
                        // types share key -231323925 and draw nothing.
                        if (layerEntry == null) {
                            composer.startReplaceGroup(-231323925);
                            composer.endReplaceGroup();
                        } else if (layerEntry instanceof WidgetData) {
                            composer.startReplaceGroup(1239440928);
                            WidgetData widget = (WidgetData) layerEntry;
                            UiAndUriUtils.PositionedBox(widget.url, widget.webWidth, widget.webHeight, widget.imageRect, widget.css, false, composer, 0, 32);
                            composer.endReplaceGroup();
                        } else if (layerEntry instanceof ImageItem) {
                            composer.startReplaceGroup(1239454419);
                            ImageItem filter = (ImageItem) layerEntry;
                            // The alpha value is read from alphaValue again for each filter entry
                            // instead of reusing floatValue.
                            SourceMerger.e(filter.image, filter.imageRect, controller.getResolution(), ((Number) alphaValue.getValue()).floatValue(), composer, 0, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-231323925);
                            composer.endReplaceGroup();
                        }
                    }

                    // This q(false) pairs with Z(1239436417) before the loop. The two q(true)
                    // calls close the inner layout and then the outer one opened with c0.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                } else composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
