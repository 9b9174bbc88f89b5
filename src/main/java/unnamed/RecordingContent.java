/*
 * Composable lambda with two behaviours, chosen by the constructor byte. Mode 0 lays out content
 * in a vertically scrolling column inside PaddingValues. Mode 1, and any other value, passes a
 * RowScope on to content. Both follow the Compose changed-flags protocol: if the argument's bits
 * are unset, they ask the composer whether it changed, then either run the body or skip to the
 * group end.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RecordingContent implements Function3 {
    public final byte mode;
    public final ComposableLambdaImpl content;

    public RecordingContent(ComposableLambdaImpl content, byte mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changed) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int unchangedFlag = 2;
        ComposableLambdaImpl content = this.content;
        switch (mode) {
            case 0:
                {
                    PaddingValues padding = (PaddingValues) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int flags = (Integer) changed;
                    padding.getClass();
                    // Bits 1-2 (mask 6) hold the argument's change state. A value of 0 means
                    // unknown, so the composer is asked, and the answer is recorded as 4 if
                    // changed or 2 if not.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : unchangedFlag;
                    }
                    // Runs unless padding is unchanged and bit 4 is set, with bit 0 passed through
                    // to shouldExecute. For example, flags 16 with the same padding becomes 18 and
                    // may skip, while flags 0 becomes 2 and runs.
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        // scrollable column padded by the top and bottom of the given padding
                        Modifier modifier = SourceMerger.withScroll(ModifierPadding.padding(
                                ListFactory.scoped(ModifierRoot.INSTANCE, padding), 0.0F, ListFactory.top(padding), 0.0F,
                                ListFactory.bottom(padding), 5), SourceMerger.rememberScroll(composer));
                        MeasurePolicy policy = ColumnPolicies.measurePolicy(SourceMerger.TOP, Alignments.START,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposableRunner.materialize(composer, modifier);
                        ConfigDefaults.defaultValue.getClass();
                        // A new node is created only while the composer is inserting; otherwise
                        // the existing node is reused. Its measure policy, locals, key hash and
                        // modifier are all set before content runs, so the children compose into a
                        // configured node.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeConstants.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdater.set(CompositionKeys.MEASURE_POLICY, composer, policy);
                        ComposerUpdater.set(CompositionKeys.LOCAL_MAP, composer, localMap);
                        Integer keyHashValue = keyHash;
                        ComposerUpdater.set(CompositionKeys.KEY_HASH, composer, keyHashValue);
                        ComposerUpdater.updateKey(composer);
                        ComposerUpdater.set(CompositionKeys.MODIFIER, composer, materialized);
                        // content gets 0 as its changed flags, which leaves its own change state
                        // unknown.
                        content.invoke(composer, 0);
                        // Closes the node opened by startNode above; the two calls must stay
                        // paired.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    RowScope scope = (RowScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int flags = (Integer) changed;
                    scope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : unchangedFlag;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        // Only bits 1-3 (mask 0xe), the scope's change state, are passed on; bit 0
                        // and the higher bits are dropped.
                        content.invoke(scope, composer, flags & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
