/*
 * Runs one of four lambda bodies through a single Function2, picked by the kind byte fixed at
 * construction. target is cast to a different type in each branch. Kind 0 turns a focus direction
 * into an Android sound-effect constant and plays it on target. Kind 1, kind 2 and every other
 * value are Compose bodies: each asks Composer.shouldExecute whether to run, and if so emits one
 * reusable layout node (measure policy, composition locals, key hash, modifier) and calls target's
 * content inside it; otherwise it skips the group. Every branch returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import android.os.Build;
import android.view.SoundEffectConstants;

import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingLambda implements Function2 {
    /**
     * 0, 1 and 2 have their own cases, and any other value runs the default branch.
     */
    public final byte kind;
    /**
     * Cast as cc for kind 0, oc0 for kind 1, op1 for kind 2 and f94 otherwise, so a target of the
     * wrong type throws ClassCastException when invoked.
     */
    public final Object target;

    public DispatchingLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Passed to createNode only while the composer is inserting; a recomposition reuses the
        // existing node instead.
        Function0 defaultValueProvider = ComposeConstants.nodeFactory;
        Modifier.Companion alignmentCenter = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object kotlinFacade = this.target;
        boolean defaultFlag = false;
        // kind selects which of the bundled lambda bodies runs
        switch (this.kind) {
            case 0:
                // plays the focus-move sound effect for the given direction
                int focusDirection = ((jd1) param1).a;
                boolean weakDir = (boolean) param2;
                // qd1.c yields null for a direction with no Android counterpart; then nothing
                // plays, but Unit is still returned.
                Integer androidDir = qd1.c(focusDirection);
                if (androidDir != null) {
                    int dir = androidDir.intValue();
                    // From API 31 on, weakDir is passed to fk.a.a; older releases only get dir, so
                    // weakDir has no effect there.
                    int action = Build.VERSION.SDK_INT >= 31
                            ? fk.a.a(dir, weakDir)
                            : SoundEffectConstants.getContantForFocusDirection(dir);
                    ((cc) kotlinFacade).playSoundEffect(action);
                }
                return unit;
            case 1:
                Composer composerValue = (Composer) param1;
                int mChangedValue = ((Number) param2).intValue();
                // The first argument is true unless the low two bits of the changed flags equal 2.
                // Example: 6 & 3 = 2 gives false, leaving the decision to the composer, while 1 &
                // 3 = 1 gives true. A false result from shouldExecute skips the group, keeping
                // what was emitted before.
                if (composerValue.shouldExecute((mChangedValue & 3) != 2, mChangedValue & 1)) {
                    final oc0 content = (oc0) kotlinFacade;
                    bb0 columnPolicy = za0.a(t12.d, Alignment.Companion.getStart(), composerValue, 0);

                    int compKey = oi5.u(composerValue);
                    CompositionLocalMap compRm = composerValue.getCurrentCompositionLocalMap();
                    Modifier modifier = kb5.D(composerValue, alignmentCenter);
                    be0.c.getClass();
                    // startReusableNode and endNode must stay paired; createNode runs only during
                    // insertion, otherwise useNode reuses the node already in the tree.
                    composerValue.startReusableNode();
                    if (composerValue.getInserting()) {
                        composerValue.createNode(defaultValueProvider);
                    } else {
                        composerValue.useNode();
                    }
                    // These setters run before the content call, so the node is configured before
                    // anything is emitted between this point and endNode.
                    s25.p(ComposeUiNode.Companion.getSetMeasurePolicy(), composerValue, columnPolicy);
                    s25.p(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerValue, compRm);
                    Function2 keyTagPresent = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key is written on first insertion or when the remembered value differs
                    // from compKey; in every other case the write is skipped.
                    boolean tagHasKey = composerValue.getInserting() || !Intrinsics.areEqual(composerValue.rememberedValue(), compKey);
                    if (tagHasKey) {
                        r61.s(compKey, composerValue, compKey, keyTagPresent);
                    }
                    s25.p(ComposeUiNode.Companion.getSetModifier(), composerValue, modifier);
                    // content is invoked inside the open node with the cb0.a scope and changed
                    // flags 6.
                    content.h(cb0.a, composerValue, 6);
                    composerValue.endNode();
                } else {
                    composerValue.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composerValue2 = (Composer) param1;
                int mChangedValue2 = ((Number) param2).intValue();
                final op1 materialDialog = (op1) kotlinFacade;

                if (composerValue2.shouldExecute((mChangedValue2 & 3) != 2, mChangedValue2 & 1)) {

                    // The title is looked up from the R.string.m3c_dialog resource on each run,
                    // and changed() below compares it with the previous run's value.
                    String dialogTitle = m53.x(R.string.m3c_dialog, composerValue2);
                    Modifier unscopedBaseModifier = (Modifier) materialDialog.j;
                    r63 dialogDefault = n9.a;
                    Modifier sizedBaseModifier =
                            m94.l(unscopedBaseModifier, 280.0f, 560.0f, 10);

                    // A new at0 is built only when f reports a changed title or L() yields Composer.Empty.
                    // Otherwise the stored value is reused.
                    boolean fkStaticPresent = composerValue2.changed(dialogTitle);
                    Object nextCompValue = composerValue2.rememberedValue();

                    if (fkStaticPresent || nextCompValue == Composer.Companion.getEmpty()) {
                        nextCompValue = new at0(dialogTitle, (byte) 0);
                        composerValue2.updateRememberedValue(nextCompValue);
                    }
                    // The remembered at0 is used as a Function1 and passed to n24.a. Reusing it
                    // keeps the same instance across recompositions while the title stays the
                    // same.
                    Function1 finalSemantics = (Function1) nextCompValue;

                    Modifier materialDialogModifierRe = sizedBaseModifier
                            .d(n24.a(alignmentCenter, false, finalSemantics));
                    nk2 materialDialogAlignment = px.c(Alignment.Companion.getTopStart(), true);

                    int currentColumnKey = oi5.u(composerValue2);
                    CompositionLocalMap compositionRm = composerValue2.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = kb5.D(composerValue2, materialDialogModifierRe);
                    be0.c.getClass();
                    composerValue2.startReusableNode();
                    if (composerValue2.getInserting()) {
                        composerValue2.createNode(defaultValueProvider);
                    } else {
                        composerValue2.useNode();
                    }
                    s25.p(ComposeUiNode.Companion.getSetMeasurePolicy(), composerValue2, materialDialogAlignment);
                    s25.p(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerValue2, compositionRm);
                    Function2 columnKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerValue2.getInserting() || !Intrinsics.areEqual(composerValue2.rememberedValue(), currentColumnKey)) {
                        r61.s(currentColumnKey, composerValue2, currentColumnKey, columnKey);
                    }
                    s25.p(ComposeUiNode.Companion.getSetModifier(), composerValue2, resolvedModifier);
                    ((oc0) materialDialog.l).i(composerValue2, 0);
                    composerValue2.endNode();

                } else
                    composerValue2.skipToGroupEnd();
                return unit;
            default:
                Composer composerValue3 = (Composer) param1;
                int mChangedValue3 = ((Number) param2).intValue();

                // Same skip test as the other branches, since defaultFlag is false.
                if (composerValue3.shouldExecute((mChangedValue3 & 3) != 2 ? true : defaultFlag, mChangedValue3 & 1)) {
                    ro providerPtr = t12.c;

                    uv alignmentPtr = Alignment.Companion.getCenterVertically();

                    Function3 nextButton = ((f94) kotlinFacade).f;
                    // 0x36 is passed to uv3.a as its changed flags, and the result becomes this
                    // node's measure policy.
                    vv3 rowPolicy = uv3.a(providerPtr, alignmentPtr, composerValue3, 0x36);

                    int rowKey = oi5.u(composerValue3);
                    CompositionLocalMap rowCompRef = composerValue3.getCurrentCompositionLocalMap();
                    Modifier withM = kb5.D(composerValue3, alignmentCenter);
                    be0.c.getClass();
                    composerValue3.startReusableNode();
                    if (composerValue3.getInserting()) {
                        composerValue3.createNode(defaultValueProvider);
                    } else {
                        composerValue3.useNode();
                    }
                    s25.p(ComposeUiNode.Companion.getSetMeasurePolicy(), composerValue3, rowPolicy);
                    s25.p(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerValue3, rowCompRef);
                    Function2 semanticsKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerValue3.getInserting() || !Intrinsics.areEqual(composerValue3.rememberedValue(), rowKey)) {
                        r61.s(rowKey, composerValue3, rowKey, semanticsKey);
                    }
                    s25.p(ComposeUiNode.Companion.getSetModifier(), composerValue3, withM);
                    // Field f of the f94 target is the content; it is invoked inside the node with
                    // the wv3.a scope and changed flags 6.
                    nextButton.h(wv3.a, composerValue3, 6);
                    composerValue3.endNode();
                } else {
                    composerValue3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
