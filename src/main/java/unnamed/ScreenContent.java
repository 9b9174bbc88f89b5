/*
 * Function2 used as a composable body with two behaviours chosen by label. Kind 0 replays a
 * Painter.render call with arguments saved at construction. Kind 1 draws fifteen items through
 * ByteKeyedAction.drawItem: the first with a remembered ProcessorAction, the rest with remembered
 * ValueActions tagged 1 to 14. Their booleans come from a FlagState, three permission states and
 * the SDK level. Constructor arguments sit in generic positional slots and are cast back per kind
 * inside invoke. Static helpers turn list labels into text and build an alert dialog whose buttons
 * are remembered composable lambdas wrapping TextButton.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.os.Build;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.lifecycleutils.PermissionState;

public final class ScreenContent implements Function2 {


    /**
     * Branch selector for invoke: 0 from the first constructor and 1 from the second; any value
     * other than 0 takes the default branch.
     */
    public final byte label;
    /**
     * first to seventh hold constructor arguments by position. Their types differ per label, and
     * invoke casts them back, so a constructor and its branch must agree on slot order.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Flags captured from the caller for the kind 0 replay; always 0 for kind 1.
     */
    private final int changedFlags;

    /**
     * Kind 0: saves every Painter.render argument except the composer, which invoke supplies at
     * call time.
     */
    public ScreenContent(Action action, Modifier operation, boolean flag, Shape renderOptions, IconButtonColors contentOptions, BorderStroke contentScope, LayoutConfig layoutConfig, ComposableLambdaImpl composableLambda, int changedFlags) {
        label = 0;
        this.first = action;
        this.second = operation;
        this.flag = flag;
        this.third = renderOptions;
        this.fourth = contentOptions;
        this.fifth = contentScope;
        this.sixth = layoutConfig;
        this.seventh = composableLambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Called with a Composer and a boxed Integer of changed flags. Only label decides the branch,
     * and both branches return Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        byte b = label;
        Unit unit = Unit.INSTANCE;
        Object seventhArg = seventh;
        Object sixthArg = sixth;
        Object fifthArg = fifth;
        Object fourthArg = fourth;
        Object thirdArg = third;
        Object secondArg = second;
        Object firstArg = first;
        switch (b) {

            case 0: {
                Action modifier = (Action) firstArg;
                Modifier modifier2 = (Modifier) secondArg;
                boolean flagValue = flag;
                Shape renderOptions = (Shape) thirdArg;
                IconButtonColors contentOptions = (IconButtonColors) fourthArg;
                BorderStroke contentScope = (BorderStroke) fifthArg;
                LayoutConfig layoutConfig = (LayoutConfig) sixthArg;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) seventhArg;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Replays Painter.render with the saved arguments. The saved flags have bit 1 set
                // before they pass through AmfWriter.updateChangedFlags, so changedFlags 6 goes in
                // as 7.
                Painter.render(modifier, modifier2, flagValue, renderOptions, contentOptions, contentScope, layoutConfig, composableLambda, composer2, AmfWriter.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            default: {

                // Kind 1 casts the slots back in the same order the second constructor filled
                // them: a State holding a FlagState, the ActionProcessor, two ValueCallbacks and
                // three PermissionStates.
                State mutableStateHolder = (State) firstArg;
                ActionProcessor actionProcessor = (ActionProcessor) secondArg;
                ValueCallback actionCallback = (ValueCallback) thirdArg;
                ValueCallback itemCallback = (ValueCallback) fourthArg;
                PermissionState permissionState = (PermissionState) fifthArg;
                PermissionState permissionState2 = (PermissionState) sixthArg;
                PermissionState permissionState3 = (PermissionState) seventhArg;
                Composer composer3 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // The low two bits of changed decide whether the body runs: the first argument is
                // false only when they equal 2, as with changed 2 or 6, and the composer may then
                // skip instead of redrawing; the lowest bit goes in as the second argument.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean flagValue = flag;

                    // Needs both flag and a non-empty items list in the current FlagState; flag
                    // true with zero items gives false.
                    boolean itemsEnabled = flagValue && !((FlagState) mutableStateHolder.getValue()).items.isEmpty();
                    // The first item's content lambda reads the same state holder and is
                    // remembered under a fixed key, so recompositions reuse it.
                    ComposableLambdaImpl composableLambda2 = ComposableLambdaFactory.rememberLambda(2118174237, new SettingsLabelContent2(mutableStateHolder, (byte) 6), composer3); // composable lambda
                    ComposableLambdaImpl composableLambda2lambda = ComposableLambdas.LAMBDA_K0;
                    // The ProcessorAction is rebuilt only when the processor instance,
                    // actionCallback or the state holder changes, or when its slot is still empty.
                    // Otherwise the remembered instance is reused, so drawItem sees the same
                    // action object across recompositions.
                    boolean changedInstance = composer3.changedInstance(actionProcessor) | composer3.changed(actionCallback)
                            | composer3.changed(mutableStateHolder);
                    Object action = composer3.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    if (changedInstance || action == empty) {
                        action = new ProcessorAction(actionProcessor, actionCallback, mutableStateHolder, (byte) 18);
                        composer3.updateRememberedValue(action);
                    }
                    // Only this item and the ones with permission- or flag-driven values pass
                    // something other than false as the second or third boolean.
                    ByteKeyedAction.drawItem(null, itemsEnabled, false, composableLambda2, composableLambda2lambda, null, null, (Action) action, composer3, 27648, 101);

                    ComposableLambdaImpl lambdaL0 = ComposableLambdas.LAMBDA_L0;
                    // Each remaining item repeats one pattern: read the next remembered slot and
                    // rebuild its ValueAction only if itemCallback changed or the slot is empty.
                    // Slots are matched by call position, so these blocks must run in the same
                    // order on every composition; skipping one conditionally would hand later
                    // items the wrong remembered actions.
                    boolean changed1 = composer3.changed(itemCallback);
                    Object ActionVar = composer3.rememberedValue();
                    if (changed1 || ActionVar == empty) {
                        ActionVar = new ValueAction(itemCallback, (byte) 1);
                        composer3.updateRememberedValue(ActionVar);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, lambdaL0, null, null, (Action) ActionVar, composer3, 24576, 111);

                    ComposableLambdaImpl lambdaM0 = ComposableLambdas.LAMBDA_M0;
                    boolean changed2 = composer3.changed(itemCallback);
                    Object ActionVar2 = composer3.rememberedValue();
                    if (changed2 || ActionVar2 == empty) {
                        ActionVar2 = new ValueAction(itemCallback, (byte) 2);
                        composer3.updateRememberedValue(ActionVar2);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, lambdaM0, null, null, (Action) ActionVar2, composer3, 24576, 111);

                    // permissionState drives two consecutive items, read once for each through
                    // IntParser.toBoolean on its status.
                    boolean firstPermission = IntParser.toBoolean(permissionState.getStatus());
                    ComposableLambdaImpl composableLambda22 = ComposableLambdas.LAMBDA_N0;
                    boolean changed3 = composer3.changed(itemCallback);
                    Object ActionVar3 = composer3.rememberedValue();
                    if (changed3 || ActionVar3 == empty) {
                        ActionVar3 = new ValueAction(itemCallback, (byte) 3);
                        composer3.updateRememberedValue(ActionVar3);
                    }
                    ByteKeyedAction.drawItem(null, firstPermission, false, null, composableLambda22, null, null, (Action) ActionVar3, composer3, 24576, 109);

                    boolean firstPermissionAgain = IntParser.toBoolean(permissionState.getStatus());
                    ComposableLambdaImpl composableLambda2O0 = ComposableLambdas.LAMBDA_O0;
                    boolean changed4 = composer3.changed(itemCallback);
                    Object ActionVar4 = composer3.rememberedValue();
                    if (changed4 || ActionVar4 == empty) {
                        ActionVar4 = new ValueAction(itemCallback, (byte) 4);
                        composer3.updateRememberedValue(ActionVar4);
                    }
                    ByteKeyedAction.drawItem(null, firstPermissionAgain, false, null, composableLambda2O0, null, null, (Action) ActionVar4, composer3, 24576, 109);

                    // permissionState2 drives only this item.
                    boolean secondPermission = IntParser.toBoolean(permissionState2.getStatus());
                    ComposableLambdaImpl composableLambda2P0 = ComposableLambdas.LAMBDA_P0;
                    boolean changed5 = composer3.changed(itemCallback);
                    Object ActionVar5 = composer3.rememberedValue();
                    if (changed5 || ActionVar5 == empty) {
                        ActionVar5 = new ValueAction(itemCallback, (byte) 5);
                        composer3.updateRememberedValue(ActionVar5);
                    }
                    ByteKeyedAction.drawItem(null, secondPermission, false, null, composableLambda2P0, null, null, (Action) ActionVar5, composer3, 24576, 109);

                    ComposableLambdaImpl composableLambda2Q0 = ComposableLambdas.LAMBDA_Q0;
                    boolean changed6 = composer3.changed(itemCallback);
                    Object ActionVar6 = composer3.rememberedValue();
                    if (changed6 || ActionVar6 == empty) {
                        ActionVar6 = new ValueAction(itemCallback, (byte) 6);
                        composer3.updateRememberedValue(ActionVar6);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2Q0, null, null, (Action) ActionVar6, composer3, 24576, 111);

                    ComposableLambdaImpl composableLambda2R0 = ComposableLambdas.LAMBDA_R0;
                    boolean changed7 = composer3.changed(itemCallback);
                    Object ActionVar7 = composer3.rememberedValue();
                    if (changed7 || ActionVar7 == empty) {
                        ActionVar7 = new ValueAction(itemCallback, (byte) 7);
                        composer3.updateRememberedValue(ActionVar7);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2R0, null, null, (Action) ActionVar7, composer3, 24576, 111);

                    ComposableLambdaImpl composableLambda2S0 = ComposableLambdas.LAMBDA_S0;
                    boolean changed8 = composer3.changed(itemCallback);
                    Object ActionVar8 = composer3.rememberedValue();
                    if (changed8 || ActionVar8 == empty) {
                        ActionVar8 = new ValueAction(itemCallback, (byte) 8);
                        composer3.updateRememberedValue(ActionVar8);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2S0,
                            null, null, (Action) ActionVar8, composer3, 24576, 111);

                    ComposableLambdaImpl composableLambda2T0 = ComposableLambdas.LAMBDA_T0;
                    boolean changed9 = composer3.changed(itemCallback);
                    Object ActionVar9 = composer3.rememberedValue();
                    if (changed9 || ActionVar9 == empty) {
                        ActionVar9 = new ValueAction(itemCallback, (byte) 9);
                        composer3.updateRememberedValue(ActionVar9);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2T0,
                            null, null, (Action) ActionVar9, composer3, 24576, 111);

                    // On API 29 and above this item's boolean is true whatever permissionState3
                    // says; below 29 it follows that permission's status.
                    boolean thirdPermission = Build.VERSION.SDK_INT >= 29 || IntParser.toBoolean(permissionState3.getStatus());
                    ComposableLambdaImpl composableLambda2U0 = ComposableLambdas.LAMBDA_U0;
                    boolean changed10 = composer3.changed(itemCallback);
                    Object ActionVar10 = composer3.rememberedValue();
                    if (changed10 || ActionVar10 == empty) {
                        ActionVar10 = new ValueAction(itemCallback, (byte) 10);
                        composer3.updateRememberedValue(ActionVar10);
                    }
                    ByteKeyedAction.drawItem(null, thirdPermission, false, null, composableLambda2U0, null, null, (Action) ActionVar10, composer3, 24576, 109);

                    ComposableLambdaImpl composableLambda2V0 = ComposableLambdas.LAMBDA_V0;
                    boolean changed11 = composer3.changed(itemCallback);
                    Object ActionVar11 = composer3.rememberedValue();
                    if (changed11 || ActionVar11 == empty) {
                        ActionVar11 = new ValueAction(itemCallback, (byte) 11);
                        composer3.updateRememberedValue(ActionVar11);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2V0,
                            null, null, (Action) ActionVar11, composer3, 24576, 111);

                    // This item is the only one whose third boolean is not a constant false: it
                    // gets the negation of FlagState.enabled, so a disabled state passes true.
                    boolean disabled = !((FlagState) mutableStateHolder.getValue()).enabled;
                    ComposableLambdaImpl composableLambda2W0 = ComposableLambdas.LAMBDA_W0;
                    boolean changed12 = composer3.changed(itemCallback);
                    Object ActionVar12 = composer3.rememberedValue();
                    if (changed12 || ActionVar12 == empty) {
                        ActionVar12 = new ValueAction(itemCallback, (byte) 12);
                        composer3.updateRememberedValue(ActionVar12);
                    }
                    ByteKeyedAction.drawItem(null, false, disabled, null, composableLambda2W0, null,
                            null, (Action) ActionVar12, composer3, 24576, 107);

                    ComposableLambdaImpl composableLambda2X0 = ComposableLambdas.LAMBDA_X0;
                    boolean changed13 = composer3.changed(itemCallback);
                    Object ActionVar13 = composer3.rememberedValue();
                    if (changed13 || ActionVar13 == empty) {
                        ActionVar13 = new ValueAction(itemCallback, (byte) 13);
                        composer3.updateRememberedValue(ActionVar13);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2X0, null,
                            null, (Action) ActionVar13, composer3, 24576, 111);

                    // An empty replace group with its own key sits between the last two items; it
                    // is part of the group structure the final item's remembered slot is
                    // positioned after.
                    composer3.startReplaceGroup(-781926714);
                    composer3.endReplaceGroup();
                    ComposableLambdaImpl composableLambda2Y0 = ComposableLambdas.LAMBDA_Y0;
                    boolean changed14 = composer3.changed(itemCallback);
                    Object ActionVar14 = composer3.rememberedValue();
                    if (changed14 || ActionVar14 == empty) {
                        ActionVar14 = new ValueAction(itemCallback, (byte) 14);
                        composer3.updateRememberedValue(ActionVar14);
                    }
                    ByteKeyedAction.drawItem(null, false, false, null, composableLambda2Y0, null, null, (Action) ActionVar14, composer3, 24576, 111);
                }
                else {
                    // Skipping leaves every remembered action and earlier drawn item in place
                    // until inputs change.
                    composer3.skipToGroupEnd();
                }
                return unit;
            }

        }
    }

    /**
     * Kind 1: saves the inputs for the item list; unlike kind 0, flag is read inside the body and
     * changedFlags stays 0.
     */
    public ScreenContent(boolean flag, MutableState stateHolder, ActionProcessor processor, ValueCallback actionCallback, ValueCallback itemCallback, PermissionState permissionState, PermissionState permissionState2, PermissionState permissionState3) {
        label = 1;
        this.flag = flag;
        this.first = stateHolder;
        this.second = processor;
        this.third = actionCallback;
        this.fourth = itemCallback;
        this.fifth = permissionState;
        this.sixth = permissionState2;
        this.seventh = permissionState3;
        this.changedFlags = 0;
    }
    /** The text of a list label: a string resource id, or any other value (a String, a NumberLabel) as its text. */
    public static final String labelOf(Object label, Composer composer) {
        // Any Integer is treated as a resource id and resolved within the composition; null and
        // every other type go through String.valueOf, so a null label reads "null".
        if (label instanceof Integer) {
            return SettingsUtil.stringResource((Integer) label, composer);
        }
        return String.valueOf(label);
    }

    /** The exit dialog's question (SettingsScreen). */
    private static final androidx.compose.runtime.internal.ComposableLambda EXIT_DIALOG_TEXT =
            unnamed.mediautils.MediaDialogContents.stringText(-1418730003,
                    com.softvelum.larixbroadcaster.web.R.string.discard_changes_cnf);

    /**
     * The layers screen's exit-edit dialog (VideoSettingsContent kind 12), a material3 AlertDialog: "Discard the unsaved
     * changes?" whose Discard button runs onDiscard, whose Save button runs onSave and whose dismissal runs onDismiss.
     * Inferred from the actions that caller passes (leave edit mode with force, DismissExitDialogEvent, a state flag).
     */
    public static void SettingsScreen(Action onDiscard, Action onDismiss, Action onSave, Composer composer, int changed) {
        // Defaulted: modifier, icon, title, shape, the four colors and properties (bits 2, 4, 5, 7, 8-11, 13).
        unnamed.mediautils.MediaComposables.alertDialog(onDismiss,
                dialogButton(-1418730001, onDiscard, com.softvelum.larixbroadcaster.web.R.string.discard_action, composer),
                null, dialogButton(-1418730002, onSave, com.softvelum.larixbroadcaster.web.R.string.save_action, composer),
                null, null, EXIT_DIALOG_TEXT, null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0x2FB4);
    }

    /** A dialog button: a TextButton showing the string resource labelRes that runs onClick. */
    private static androidx.compose.runtime.internal.ComposableLambda dialogButton(int key, Action onClick, int labelRes,
            Composer composer) {
        // The label lambda is remembered under key ^ 0x100 and the button lambda under key itself;
        // flipping that one bit always makes the two keys differ.
        androidx.compose.runtime.internal.ComposableLambda label = ComposableLambdas.rememberComposableLambda(key ^ 0x100,
                (kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit>) (scope, c, flags) -> {
                    // Runs the body unless flags masked with 0x11 equal exactly 16, as with flags
                    // 16 or 48; in that case the composer may skip to the end of the group.
                    if (c.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        unnamed.mediautils.MediaDialogContents.text(labelRes, c);
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }, composer);
        // Wraps a TextButton that runs onClick and shows the label lambda built above; each call
        // of dialogButton yields a lambda remembered under the caller's key.
        return ComposableLambdas.rememberComposableLambda(key, (Function2<Composer, Integer, Unit>) (c, flags) -> {
            // Uses the same skip test as the two-argument body in invoke: only low bits equal to 2
            // allow skipping.
            if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
                // Defaulted: modifier, shape, colors, elevation (enabled is given).
                Buttons.TextButton(onClick, null, true, null, null, null, label, c, 0, 0x3A);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }, composer);
    }
}
