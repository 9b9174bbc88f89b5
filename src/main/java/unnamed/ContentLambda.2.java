package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Mode 0 emits a layout node with an optional tinted background before content. Mode 1 delegates
 * to ByteKeyedAction.renderContent. The constructor used fixes the mode.
 */
public final class ContentLambda implements Function2 {
    public final byte mode;
    public final Function3 content;
    public final boolean enabled;
    public final boolean active;

    /**
     * unused is ignored. This constructor selects mode 1, whose branch needs content to be a
     * ComposableLambda2.
     */
    public ContentLambda(boolean active, boolean enabled, ComposableLambda2 content, int unused) {
        this.mode = (byte) 1;
        this.active = active;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Bit 0 of changed, and whether its two low bits differ from 2, decide between
                // composing and skipping to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Operation modifier = ColorScheme2.rememberModifier(Dispatchers.DEFAULT);
                    IntLaneFn alignment = Alignments.ALIGNMENT;
                    MeasurePolicy policy = MeasurePolicies.createMeasurePolicy(SourceMerger.DEFAULT, alignment, composer, 48);
                    Integer key = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
                    Operation modifier2 = ComposableRunner.resolveModifiers(composer, modifier);
                    ConfigDefaults.defaultValue.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeConstants.NoOpEffect);
                    } else {
                        composer.useNode();
                    }
                    // Policy, state, composite hash and modifier are written into the node in this
                    // order, with reconcile run before the modifier.
                    ComposerUpdater.set(CompositionKeys.MEASURE_POLICY, composer, policy);
                    ComposerUpdater.set(CompositionKeys.COMPOSER_STATE, composer, state);
                    ComposerUpdater.set(CompositionKeys.COMPOSITE_HASH, composer, key);
                    ComposerUpdater.reconcile(composer);
                    ComposerUpdater.set(CompositionKeys.MODIFIER, composer, modifier2);

                    if (active) {
                        // The two branches use distinct group keys so the active and inactive
                        // layouts keep separate slots. Each branch closes its own group.
                        composer.startReplaceableGroup(-1215602968);
                        float thickness = DividerSpec.thickness;
                        long color = ThemeTokens.resolveColor(CollectionArrays.LOCAL_CONTENT_COLOR, composer);
                        // Disabled content gets the local content color at 0.6 alpha.
                        float alpha = enabled ? 1.0f : 0.6f;
                        long tint = ColorHolder.copy(color, alpha, 14);
                        BackgroundModifier.drawBackground(CollectionArrays.paddingSymmetric(AlignmentCenter.INSTANCE, 8.0f, 4.0f), 1.0f, tint, composer, 54, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1214983123);

                        composer.endGroup(false);
                    }

                    // Content renders after the optional background. endGroup(true) then closes
                    // the group opened before the node fields were set.
                    content.render(enabled, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                // Only valid in mode 1, where the four-argument constructor stored a
                // ComposableLambda2.
                ComposableLambda2 lambda = (ComposableLambda2) content;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                ByteKeyedAction.renderContent(active, enabled, lambda, composer, AmfWriter.encodeKey(385));
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(boolean active, boolean enabled, Function3 content) {
        this.mode = (byte) 0;
        this.active = active;
        this.enabled = enabled;
        this.content = content;
    }
}
