/*
 * Bundles thirty small Compose lambdas behind one three-argument invoke, with the branch fixed by
 * the byte kind given to the constructor. Most branches take a value or scope, the Composer and an
 * int of change flags. They use those flags to either emit content or call skipToGroupEnd, and the
 * content is one text label, icon or progress indicator, returning Unit. Branches 1 and 2 are
 * measure blocks instead: they take a measure scope, a measurable and constraints, and return what
 * scope.layout builds. The only state shared across calls is the static icon vector cached by
 * branch 24.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.Connection;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * An instance holds nothing but kind, so two renderers with the same kind behave identically and
 * one instance can be invoked any number of times.
 */
public final class ComposeActionRenderer implements ComposableFunction {
    /**
     * Read on every invoke: 0 to 28 each pick their own case, and every other byte value, negative
     * ones included, falls through to the Connection branch.
     */
    public final byte kind;

    public ComposeActionRenderer(byte kind) {
        this.kind = kind;
    }

    /**
     * The three arguments are cast to the types the selected branch expects, so arguments of other
     * types throw ClassCastException. Composable branches return Unit.INSTANCE; branches 1 and 2
     * return the scope.layout result.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        byte kind = this.kind;
        // Passed as the third argument of scope.layout by the two measure branches.
        EmptyLayoutMap emptyMap = EmptyLayoutMap.INSTANCE;
        // OR-ed into changed when composer.changed reports a new argument; 2 is OR-ed instead when
        // it reports the same one.
        int changedBit = 4;
        Unit unit = Unit.INSTANCE;
        // Never reassigned, so every "? true : forced" below reduces to the plain comparison.
        boolean forced = false;
        switch (kind) {
            case 0:
                {
                    ColorSpec spec = (ColorSpec) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    // getClass() acts as a null check: a null spec throws NullPointerException
                    // before any composition work starts.
                    spec.getClass();
                    // With bits 2 and 4 both clear, the caller did not say whether spec changed,
                    // so the composer is asked and the answer is recorded as 4 for changed or 2
                    // for same. Bits already set by the caller are kept as given.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(spec) ? 2 : changedBit;
                    }
                    // Bits 1, 2 and 16 are tested together, and exactly 18 means "same" with bit
                    // 16 set and the force bit clear. Example: changed = 16 with spec unchanged
                    // becomes 18, so parametersChanged is false and shouldExecute decides using
                    // force bit 0. Changed = 16 with spec changed becomes 20, masked to 16, so the
                    // body runs.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Starts from the empty root, applies spec first and then padding whose
                        // only nonzero value is spec.height(); the trailing 13 is passed through
                        // as given.
                        ModifierChain modifier = PaddingModifiers.padding(ModifierExtensions.withSpec(ModifierRoot.EMPTY, spec), 0.0F, spec.height(), 0.0F, 0.0F, 13);
                        // Measure policy from BoxLayout aligned to TOP_START, with the false flag
                        // passed through unchanged.
                        LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                        // The long compound key hash is folded to an int so it can be stored on
                        // the node through SET_KEY_HASH below.
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        // Locals and the materialized modifier are captured before the node opens
                        // and applied to it through the setters that follow.
                        LocalValueMap locals = composer.getCurrentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                        UiNodeSetters.INSTANCE.getClass();
                        // Opens the node group; this path always closes it with endNode after the
                        // child indicator is emitted.
                        composer.startReusableNode();
                        // A new node is created while inserting, otherwise the existing one is reused.
                        if (composer.getInserting()) {
                            composer.createNode(NodeConstructors.DEFAULT_NODE);
                        } else {
                            composer.useNode();
                        }
                        // The same four setters run for new and reused nodes alike, in this order:
                        // measure policy, locals, key hash, then modifier.
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.updateKeyHash(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // Emitted between startReusableNode and endNode, so the indicator is
                        // composed inside the node just configured; every argument is zero or
                        // null.
                        ProgressIndicators.circularIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0);
                        composer.endNode();
                    } else {
                        // Skipping keeps what this group emitted last time, so the padded node and
                        // its indicator stay as they were.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    MeasureContext scope = (MeasureContext) a;
                    ResultHolder measurable = (ResultHolder) b;
                    ConstraintsUtil constraints = (ConstraintsUtil) c;
                    // 10.0 converted to whole pixels by the scope's density; at density 2 that is
                    // 20, making doubleInset 40.
                    int inset = scope.roundToPx(10.0F);
                    long value = constraints.value;
                    int doubleInset = inset * 2;
                    // Measures with the horizontal insets removed and reports the narrower width.
                    Bounds placeable = measurable.measure(ConstraintMath.offset(doubleInset, 0, value));
                    int height = placeable.height;
                    // Example: inset 20 and a measured width of 300 report a layout 260 wide with
                    // the measured height. PlacementBlock receives the placeable, the single inset
                    // 20 and byte 1.
                    return scope.layout(placeable.width - doubleInset, height, emptyMap, new PlacementBlock(placeable, inset, (byte) 1));
                }
            case 2:
                {
                    MeasureContext scope = (MeasureContext) a;
                    ResultHolder measurable = (ResultHolder) b;
                    ConstraintsUtil constraints = (ConstraintsUtil) c;
                    int inset = scope.roundToPx(10.0F);
                    long value = constraints.value;
                    int doubleInset = inset * 2;
                    // Measures with the vertical insets removed and reports the shorter height.
                    Bounds placeable = measurable.measure(ConstraintMath.offset(0, doubleInset, value));
                    int height = placeable.height - doubleInset;
                    // Same as branch 1 with the axes swapped: a measured height of 300 with inset
                    // 20 reports 260, and PlacementBlock gets byte 0 instead of 1.
                    return scope.layout(placeable.width, height, emptyMap, new PlacementBlock(placeable, inset, (byte) 0));
                }
            case 3:
                {
                    // Unboxing means a null first argument throws NullPointerException here.
                    float floatValue = (Float) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    // Same flag handling as branch 0, with composer.changed comparing the float by
                    // value.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(floatValue) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : forced, changed & 1)) {
                        // The text is String.valueOf of the StateFlowCollector.round result, so
                        // the display follows whatever that rounding returns. All styling
                        // arguments stay zero or null.
                        TextComposables.text(String.valueOf(StateFlowCollector.round(floatValue)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    float floatValue = (Float) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    // Flag handling identical to branch 3.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(floatValue) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : forced, changed & 1)) {
                        ClockHolder clockHolder = ClockSource.DEFAULT;
                        // The rounded value is treated as a count of seconds by
                        // DelayUtils.toDuration, and the text shown is ClockSource.format of that
                        // duration.
                        TextComposables.text(ClockSource.format(DelayUtils.toDuration(StateFlowCollector.round(floatValue), TimeUnitHolder.SECONDS)), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    // The scope is only null-checked; its change bits are never filled in, so the
                    // test below leaves out bit 2.
                    scope.getClass();
                    // Only bits 1 and 16 count. Exactly 16 hands the decision to shouldExecute;
                    // any other value runs the body, such as 0, or 17 with the force bit set.
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Label from the skip_action string resource; branches 6, 8 and 9 emit the
                        // same label the same way.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.skip_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Identical to branch 5, skip_action label included.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.skip_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the activate_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.activate_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Identical to branch 5.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.skip_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Identical to branch 5.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.skip_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the import_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.import_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // ok_action label; branches 12 and 13 repeat this body exactly.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Same ok_action body as branch 11.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Same ok_action body as branch 11.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the delete_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.delete_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // cancel_action label; branches 17 and 21 repeat this body exactly.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the discard_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.discard_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Same cancel_action body as branch 15.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the accept_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.accept_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the deny_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.deny_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the goto_package_settings label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.goto_package_settings, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Same cancel_action body as branch 15.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    float floatValue = (Float) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    // Same flag handling as branch 3; here the condition is written without "?
                    // true : forced", which has the same effect.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(floatValue) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // A new StateProvider wraps the float on each run of the body, and the
                        // displayed text is the string getErrorMessage returns for it.
                        TextComposables.text(MiscHelpersKt.getErrorMessage(new StateProvider(floatValue), false, composer, 0, 1), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Close icon drawn with the optional arguments null or zero; 48 and 12 are
                        // passed through as given, as in branch 24.
                        Kit.drawIcon(StreamerIcons.getCloseIcon(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // The icon vector is built once and cached.
                        VectorIcon icon = BroadcastUiHelpers.keyboardArrowLeft;
                        if (icon == null) {
                            // Builder takes the name string, four 24.0 dimensions and the trailing
                            // 96 as given.
                            VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    true, 96);
                            int defaultTint = IconTintDefaults.DEFAULT_TINT;
                            SolidFill fill = new SolidFill(ColorValues.FILL);
                            ArrayList list = new ArrayList<>(32);
                            // Path trace: start at (15.41, 16.59), line to (10.83, 12), relative
                            // (4.58, -4.59) to (15.41, 7.41), line to (14, 6), relative (-6, 6) to
                            // (8, 12), (6, 6) to (14, 18), and (1.41, -1.41) back to the start
                            // before closing. The result is a left-pointing chevron inside the 24
                            // by 24 box.
                            list.add(new PathMoveTo(15.41F, 16.59F));
                            list.add(new PathLineTo(10.83F, 12.0F));
                            list.add(new PathRelativeLineTo(4.58F, -4.59F));
                            list.add(new PathLineTo(14.0F, 6.0F));
                            list.add(new PathRelativeLineTo(-6.0F, 6.0F));
                            list.add(new PathRelativeLineTo(6.0F, 6.0F));
                            list.add(new PathRelativeLineTo(1.41F, -1.41F));
                            list.add(PathClose.INSTANCE);
                            // The path and its solid fill must be added before build(), or the
                            // built icon has no shape.
                            VectorIconBuilder.addPath(builder, list, fill);
                            icon = builder.build();
                            // The field is static, so every renderer with kind 24 shares the one
                            // built icon after the first build.
                            BroadcastUiHelpers.keyboardArrowLeft = icon;
                        }
                        Kit.drawIcon(icon, null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Literal minus sign rather than a resource string; it passes 6 instead of
                        // 0 in the first trailing flag slot.
                        TextComposables.text("-", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Plus-sign counterpart of branch 25, with the same arguments.
                        TextComposables.text("+", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the agree_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.agree_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 28:
                {
                    ComposeScope scope = (ComposeScope) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : forced, changed & 1)) {
                        // Branch 5 pattern with the disagree_action label.
                        TextComposables.text(LifecycleUtils.stringResource(R.string.disagree_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // A null connection fails at the getClass() null check below.
                    Connection connection = (Connection) a;
                    Composer composer = (Composer) b;
                    int changed = (Integer) c;
                    connection.getClass();
                    if ((changed & 6) == 0) {
                        // Bit 8 selects the comparison: clear uses composer.changed, set uses
                        // changedInstance. Either way, 4 is recorded for a change and 2 for no
                        // change; for example, changed = 8 with the same instance becomes 10.
                        changed |= !((changed & 8) == 0 ? composer.changed(connection) : composer.changedInstance(connection)) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : forced, changed & 1)) {
                        // The text is String.valueOf of connection.displayValue(), computed again
                        // each time the body runs.
                        TextComposables.text(String.valueOf(connection.displayValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
