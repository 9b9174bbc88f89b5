/*
 * Supplies the body of a column-scoped composable for a tuner screen and reads TunerUiState from
 * the shared MutableState on each pass. When isTunerActive is set, it shows tuner handlers and
 * dialogs that isScanning selects and isLocked gates. Otherwise it shows either an error banner
 * plus content with cancel and dismiss actions, or a hidden overlay, depending on showContent. A
 * preset control follows whenever the preset list is non-empty. Every callback is remembered in
 * the composer's slot table and is rebuilt only when the object it captures changes.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;

public final class ComposableContent implements Function3 {
    public final CancelCallback onCancel;
    public final ActionCallback onAction;
    public final DismissCallback onDismiss;
    public final MutableState state;
    public final TunerViewModel viewModel;
    public final boolean showContent;
    public final CoroutineScope onEvent;

    public ComposableContent(MutableState valueSetter, TunerViewModel tunerViewModel, CoroutineScope coroutineScope, ActionCallback actionCallback, boolean z, CancelCallback cancelCallback, DismissCallback dismissCallback) {
        this.state = valueSetter;
        this.viewModel = tunerViewModel;
        this.onEvent = coroutineScope;
        this.onAction = actionCallback;
        this.showContent = z;
        this.onCancel = cancelCallback;
        this.onDismiss = dismissCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope contentScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        contentScope.getClass();
        // The first argument is false only when bit 4 is set and bit 0 is clear: 16 & 17 = 16
        // gives false, while 17 or 0 give true. When shouldExecute returns false, the whole body
        // is skipped through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            MutableState valueSetter = this.state;
            boolean z = ((TunerUiState) valueSetter.getValue()).isTunerActive;
            TunerViewModel tunerViewModel = this.viewModel;
            // This is the slot sentinel: a remembered value equal to it means the slot was never
            // filled, as on the first composition.
            Object emptyMarker = ComposerConstants.EMPTY;
            if (z) {
                // Each branch opens a replaceable group with its own key and must close it.
                // Distinct keys let the composer drop one branch's slots when the other branch is
                // taken, instead of reusing them.
                composer.startReplaceableGroup(-419897803);
                // changed() and rememberedValue() read slots in call order, so this sequence of
                // checks must stay the same between passes. The action is rebuilt only when the
                // state object changed or the slot is empty; otherwise the same instance is
                // reused.
                boolean isChanged = composer.changed(valueSetter);
                Object nextSlot = composer.rememberedValue();
                if (isChanged || nextSlot == emptyMarker) {
                    nextSlot = new StateAction(valueSetter, (byte) 9);
                    composer.updateRememberedValue(nextSlot);
                }
                Action action = (Action) nextSlot;
                boolean isChanged2 = composer.changed(valueSetter);
                Object nextSlot2 = composer.rememberedValue();
                if (isChanged2 || nextSlot2 == emptyMarker) {
                    nextSlot2 = new StateAction(valueSetter, (byte) 10);
                    composer.updateRememberedValue(nextSlot2);
                }
                Action action2 = (Action) nextSlot2;
                boolean changedValue = composer.changed(tunerViewModel);
                Object nextSlot3 = composer.rememberedValue();
                if (changedValue || nextSlot3 == emptyMarker) {
                    EventAction eventAction = new EventAction(tunerViewModel, (byte) 13);
                    composer.updateRememberedValue(eventAction);
                    nextSlot3 = eventAction;
                }
                CompatUtils.setupTunerHandlers(action, action2, (Action) nextSlot3, composer, 0);
                // The scanning flag chooses between the PRIMARY and SECONDARY title and text
                // constants for the first dialog, and each variant sits in its own group.
                if (((TunerUiState) valueSetter.getValue()).isScanning) {
                    composer.startReplaceableGroup(-419640999);
                    ByteKeyedAction.showDialog(null, false, false, null, ObjectEquality.DIALOG_TITLE_PRIMARY, ObjectEquality.DIALOG_TEXT_PRIMARY, null, null, composer, 221184, 207);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-419240510);
                    ByteKeyedAction.showDialog(null, false, false, null, ObjectEquality.DIALOG_TITLE_SECONDARY, ObjectEquality.DIALOG_TEXT_SECONDARY, null, null, composer, 221184, 207);
                    // XOR with true negates the flag, so true is passed only while isLocked is
                    // false.
                    boolean z2 = ((TunerUiState) valueSetter.getValue()).isLocked ^ true;
                    ComposableLambdaImpl composableLambda2 = ObjectEquality.LABEL;
                    boolean changedValue2 = composer.changed(tunerViewModel);
                    Object nextSlot4 = composer.rememberedValue();
                    if (changedValue2 || nextSlot4 == emptyMarker) {
                        nextSlot4 = new EventAction(tunerViewModel, (byte) 14);
                        composer.updateRememberedValue(nextSlot4);
                    }
                    ByteKeyedAction.showDialog(null, z2, false, null, composableLambda2, null, null, (Action) nextSlot4, composer, 24576, 109);
                    composer.endReplaceGroup();
                }
                // Both lambdas are registered with fixed keys so the composer can track them
                // across passes; the second one captures the coroutine scope, the state and the
                // action callback.
                ComposableLambda composableLambda = ComposableLambdaFactory.composableLambda(913823941, new LambdaComposable(valueSetter, (byte) 16), composer);
                ComposableLambda composableLambda2 = ComposableLambdaFactory.composableLambda(-369471852, new ContentLambda(this.onEvent, valueSetter, this.onAction), composer);
                ByteKeyedAction.showDialog(null, !((TunerUiState) valueSetter.getValue()).isLocked, false, null, ObjectEquality.FOOTER, composableLambda, composableLambda2, null, composer, 1794048, 141);
                // Closes the group opened with key -419897803.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-417424468);
                if (this.showContent) {
                    composer.startReplaceableGroup(-942044319);
                    boolean isChanged3 = composer.changed(valueSetter);
                    Object nextSlot5 = composer.rememberedValue();
                    if (isChanged3 || nextSlot5 == emptyMarker) {
                        nextSlot5 = new StateAction(valueSetter, (byte) 11);
                        composer.updateRememberedValue(nextSlot5);
                    }
                    Action action3 = (Action) nextSlot5;
                    boolean changedValue3 = composer.changed(tunerViewModel);
                    Object nextSlot6 = composer.rememberedValue();
                    if (changedValue3 || nextSlot6 == emptyMarker) {
                        EventAction eventAction2 = new EventAction(tunerViewModel, (byte) 17);
                        composer.updateRememberedValue(eventAction2);
                        nextSlot6 = eventAction2;
                    }
                    CompatUtils.showErrorBanner(action3, (Action) nextSlot6, composer, 0);
                    // Uses | rather than || so both changed() calls always run. Each call consumes
                    // a slot, and short-circuiting would shift every slot read after it.
                    boolean isChanged4 = composer.changed(valueSetter) | composer.changed(this.onCancel);
                    Object nextSlot7 = composer.rememberedValue();
                    CancelCallback cancelCallback = this.onCancel;
                    if (isChanged4 || nextSlot7 == emptyMarker) {
                        CancelAction cancelAction = new CancelAction(valueSetter, cancelCallback, (byte) 3);
                        composer.updateRememberedValue(cancelAction);
                        nextSlot7 = cancelAction;
                    }
                    Action action4 = (Action) nextSlot7;
                    boolean changedValue4 = composer.changed(this.onDismiss);
                    Object nextSlot8 = composer.rememberedValue();
                    DismissCallback dismissCallback = this.onDismiss;
                    if (changedValue4 || nextSlot8 == emptyMarker) {
                        DismissAction dismissAction = new DismissAction(dismissCallback, (byte) 1);
                        composer.updateRememberedValue(dismissAction);
                        nextSlot8 = dismissAction;
                    }
                    CompatUtils.drawContent(action4, (ValueCallback) nextSlot8, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-941696158);
                    // With showContent false, only the overlay call runs, inside its own group.
                    CompatUtils.hideOverlay(false, composer, 0, 1);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Runs after either branch, and as in the tuner branch the preset control receives
            // true only while isLocked is false.
            if (!((TunerUiState) valueSetter.getValue()).presets.isEmpty()) {
                composer.startReplaceableGroup(-417297895);
                boolean z3 = ((TunerUiState) valueSetter.getValue()).isLocked ^ true;
                ComposableLambdaImpl composableLambda3 = ObjectEquality.HINT;
                boolean changedValue5 = composer.changed(tunerViewModel);
                Object nextSlot9 = composer.rememberedValue();
                if (changedValue5 || nextSlot9 == emptyMarker) {
                    nextSlot9 = new EventAction(tunerViewModel, (byte) 16);
                    composer.updateRememberedValue(nextSlot9);
                }
                ByteKeyedAction.showDialog(null, z3, false, null, composableLambda3, null, null, (Action) nextSlot9, composer, 24576, 109);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure the same on both sides of this check.
                composer.startReplaceableGroup(-416974565);
                composer.endReplaceGroup();
            }
        } else {
            // Reached when shouldExecute declined; it moves past this group's stored content and
            // leaves it unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
