/*
 * Renders one of five composable bodies chosen by switchId, reusing the same five object fields as
 * different kinds of input in each body. Cases 0 and 3 hand the fields to LayerPreviewCanvas and
 * LayerImageForm and return what those return. The other cases draw inline and return Unit. The
 * inline bodies share one pattern: a flags check decides whether to run or skip the group,
 * callbacks are kept with rememberedValue and rebuilt only when their inputs change, and each
 * conditional branch opens its own replace group. Each object must be built with field types that
 * match the casts of the switchId it carries.
 */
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
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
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

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.layereditor.Alignments;
import unnamed.layereditor.AmfWriter;
import unnamed.layereditor.AsyncLauncher;
import unnamed.layereditor.BackgroundModifier;
import unnamed.layereditor.BlendModeColorFilter;
import unnamed.layereditor.Box2;
import unnamed.layereditor.ButtonRenderer;
import unnamed.layereditor.Clock;
import unnamed.layereditor.ColorTokens;
import unnamed.layereditor.ComposableRenderer;
import unnamed.layereditor.ContentPadding;
import unnamed.layereditor.ContentBox;
import unnamed.layereditor.Dispatchers;
import unnamed.layereditor.IconButtonRenderer;
import unnamed.layereditor.InputModifiers;
import unnamed.layereditor.InputOptions;
import unnamed.layereditor.LabelText;
import unnamed.layereditor.LabeledTextField;
import unnamed.layereditor.LayerPositionSettings;
import unnamed.layereditor.LazyListView;
import unnamed.layereditor.ListFactory;
import unnamed.layereditor.LocalTextStyle;
import unnamed.layereditor.NameField;
import unnamed.layereditor.NestedContentBlock;
import unnamed.layereditor.PaddingFactory;
import unnamed.layereditor.PainterHelper;
import unnamed.layereditor.SelectionUtils;
import unnamed.layereditor.SettingsCard;
import unnamed.layereditor.SourceMerger;
import unnamed.layereditor.Slider;
import unnamed.layereditor.TextStyler;
import unnamed.layereditor.ThemeTokens;
import unnamed.layereditor.ToggleGroup;
import unnamed.layereditor.UtilsKt;

public final class LayerEditorComposable implements ComposableFunction {

    /**
     * Picks the body that invoke runs: 0 to 3 select their own case, and any other value falls to
     * the list body in the default case.
     */
    public final byte switchId;
    /**
     * The field names fit case 0 only. Case 1 casts scaleState to CoroutineScope, case 2 casts
     * context to List, and the default case casts orderState to Function2, so each field's real
     * type depends on switchId.
     */
    public final Object layerState;
    public final Object scaleState;
    public final Object orderState;
    public final Object context;
    public final Object callbacks;

    /**
     * Always builds the case 0 variant. orderState comes last in the parameters here but is stored
     * by name, so the argument order differs from the six-argument constructor.
     */
    public LayerEditorComposable(MutableState layerState, MutableState scaleState, Density context, StreamerController callbacks, MutableState orderState) {
        this.switchId = 0;
        this.layerState = layerState;
        this.scaleState = scaleState;
        this.context = context;
        this.callbacks = callbacks;
        this.orderState = orderState;
    }

    /**
     * Each inline case casts the second argument to Composer and the third to Integer. A scope,
     * composer or flags value of another type makes the cast throw ClassCastException.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        byte switchId = this.switchId;
        Function0 restartKey = ComposeConstants.Z;
        Modifier alignment = AlignmentCenter.a;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker = ComposerConstants.a;
        Object callbacks = this.callbacks;
        Object context = this.context;
        Object orderState = this.orderState;
        Object scaleState = this.scaleState;
        Object layerState = this.layerState;
        switch (switchId) {
            case 0: {
                // The layers preview's canvas: LayerPreviewCanvas holds this body.
                return new LayerPreviewCanvas((State) layerState, (State) scaleState, (Density) context, (StreamerController) callbacks, (State) orderState).invoke(scopeObject, composerObject, flagsObject);
            }
            case 1: {
                // These casts throw ClassCastException if the object was built for another
                // switchId. Here scaleState must be a CoroutineScope and callbacks a MutableState
                // holding a Boolean.
                State layer = (MutableState) layerState;
                CoroutineScope scope = (CoroutineScope) scaleState;
                UrlActionTarget callbackState = (UrlActionTarget) orderState;
                Context context1 = (Context) context;
                State enabled = (MutableState) callbacks;

                RowScope scopeArg = (RowScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Calling getClass on a null scope throws NullPointerException, so a null scope
                // fails here before any composition work starts.
                scopeArg.getClass();
                // The body runs unless the flags' 0x11 bits equal exactly 16. Flags 16 gives 16,
                // which allows skipping; flags 17 gives 17, which forces a run. When the body is
                // skipped, skipToGroupEnd moves the composer past this group's content.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    String url = ((StreamerUiState2) layer.getValue()).f;
                    // A false enabled value or an empty url draws nothing, but that branch still
                    // opens and closes its own differently keyed replace group. Switching between
                    // the branches therefore swaps one keyed group for the other.
                    if (((Boolean) enabled.getValue()).booleanValue() && url.length() > 0) {
                        composer.startReplaceGroup(-283120701);
                        Object clickListener;
                        // The listener is rebuilt when the scope instance, the url text or the
                        // callback target changes, or when the remembered slot equals emptyMarker.
                        // Otherwise the same listener object is reused across recompositions.
                        boolean changed = composer.changedInstance(scope) | composer.changed(url) | composer.changedInstance(callbackState);
                        clickListener = composer.rememberedValue();
                        if (changed || clickListener == emptyMarker) {
                            clickListener = new NestedContentBlock(scope, url, callbackState, (byte) 8);
                            composer.updateRememberedValue(clickListener);
                        }

                        // The remembered listener goes to IconButtonRenderer.c together with
                        // IconResources.n. The same url and the Android context then go to
                        // ComposeUtils.F, both inside this replace group.
                        IconButtonRenderer.c((Action) clickListener, null, false, null, null, IconResources.n, composer, 1572864, 62);
                        ComposeUtils.F(url, context1, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-282370160);
                        composer.endReplaceGroup();
                    }
                } else composer.skipToGroupEnd();
                break;
            }
            case 2: {
                SnapshotStateList source = (SnapshotStateList) layerState;
                ComposableFunction function = (ComposableFunction) scaleState;
                MutableState state = (MutableState) orderState;
                Collection sourceList = (List) context;
                ValueCallback callback = (ValueCallback) callbacks;

                RowScope scopeArg = (RowScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                scopeArg.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // An empty source shows only the optional function through TextStyler.h. A
                    // null function leaves two empty nested groups. Both paths end both groups
                    // they start.
                    if (source.isEmpty()) {
                        composer.startReplaceGroup(1849064396);
                        if (function == null) {
                            composer.startReplaceGroup(1849064395);
                        } else {
                            composer.startReplaceGroup(1849064396);
                            TextStyler.h(function, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1849133433);
                        Object keyed;
                        boolean stateChanged = composer.changed(state);
                        keyed = composer.rememberedValue();
                        if (stateChanged || keyed == emptyMarker) {
                            // This callback captures only state, so it is rebuilt only when state
                            // changes or nothing is remembered yet.
                            keyed = new KeyedLambda(state, (byte) 21);
                            composer.updateRememberedValue(keyed);
                        }
                        Action action = (Action) keyed;

                        // True while source holds fewer items than sourceList: 3 of 5 gives true,
                        // and 5 of 5 gives false.
                        boolean hasMore = source.size() < sourceList.size();
                        // The second callback captures sourceList, callback and source, so a
                        // change in any of them replaces it.
                        boolean changed = composer.changedInstance(sourceList) | composer.changed(callback) | composer.changed(source);
                        Object callback1;
                        callback1 = composer.rememberedValue();
                        if (changed || callback1 == emptyMarker) {
                            callback1 = new NestedContentBlock(sourceList, callback, source, (byte) 13);
                            composer.updateRememberedValue(callback1);
                        }

                        // AmfWriter.j receives both remembered callbacks and the hasMore flag
                        // computed above.
                        AmfWriter.j(action, hasMore, (Action) callback1, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else composer.skipToGroupEnd();
                break;
            }
            case 3: {
                // Unlike case 0, the fields are passed uncast in the order layerState, scaleState,
                // orderState, context, callbacks.
                return new LayerImageForm(layerState, scaleState, orderState, context, callbacks).invoke(scopeObject, composerObject, flagsObject);
            }
            default: {
                // Here the fields are read as list state, controller, item action, a Boolean
                // visibility state and a Dp inset state.
                State listState = (MutableState) layerState;
                ItemController controller = (ItemController) scaleState;
                Function2 itemAction = (Function2) orderState;
                MutableState visibleState = (MutableState) context;
                State insetsState = (MutableState) callbacks;

                ColumnScope column = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                column.getClass();
                // When the caller left bits 2 and 4 unset, the code records whether the column
                // changed: 4 if it did, 2 if not. Incoming flags 16 with an unchanged column
                // become 18, and the test below then allows skipping. Flags 0 become 2, which
                // forces a run.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(column) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    // The modifier comes from the column and the current visibility value. For the
                    // padding that follows, an empty list with a 24 dp inset passes 40 to
                    // PaddingFactory.b, while a non-empty list gets all-zero padding.
                    Modifier modifier = AsyncLauncher.H(column, (Boolean) visibleState.getValue());
                    // Extra bottom padding only while the list is empty
                    ContentPadding padding = ((ListUiState) listState.getValue()).b.isEmpty()
                            ? PaddingFactory.b(((Dp) insetsState.getValue()).getValue() + 16.0F)
                            : new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F);
                    // The items callback is rebuilt when the list state, the controller instance
                    // or the item action changes.
                    boolean changed = composer.changed(listState) | composer.changedInstance(controller) | composer.changed(itemAction);
                    Object itemsCallback = composer.rememberedValue();
                    if (changed || itemsCallback == emptyMarker) {
                        itemsCallback = new ListItemCallback(listState, controller, itemAction, (byte) 24);
                        composer.updateRememberedValue(itemsCallback);
                    }
                    LazyListView.f(modifier, null, padding, null, null, null, false, null, (ValueCallback) itemsCallback, composer, 0, 506);
                    // A reset callback is registered with BackPressHandler.b only while
                    // visibleState is true. That callback is remembered with no change keys, so it
                    // keeps the visibleState instance first seen in this slot.
                    if ((Boolean) visibleState.getValue()) {
                        composer.startReplaceGroup(-2035710899);
                        Object resetCallback = composer.rememberedValue();
                        if (resetCallback == emptyMarker) {
                            resetCallback = new StateResetCallback(visibleState, (byte) 15);
                            composer.updateRememberedValue(resetCallback);
                        }
                        BackPressHandler.b((Action) resetCallback, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2035646512);
                        composer.endReplaceGroup();
                    }
                } else composer.skipToGroupEnd();
                break;
            }
        }
        // Cases 1, 2 and the default break to here and return Unit. Cases 0 and 3 return their
        // delegate's result directly.
        return unit;
    }

    /**
     * General constructor for every switchId. The passed objects must match the casts of the
     * chosen case, or invoke throws ClassCastException.
     */
    public LayerEditorComposable(Object layerState, Object scaleState, Object orderState, Object context, Object callbacks, byte switchId) {
        this.switchId = switchId;
        this.layerState = layerState;
        this.scaleState = scaleState;
        this.orderState = orderState;
        this.context = context;
        this.callbacks = callbacks;
    }
}
