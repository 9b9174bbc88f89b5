/*
 * Draws a clickable surface holding composable content as one Compose layout node. invoke receives
 * a Composer and change flags and either skips its whole group or builds a modifier chain. The
 * chain is the base modifier, a shaped surface with an elevation-adjusted colour and a shadow in
 * pixels, click handling with a ripple, and an extra modifier element. It then emits a node with
 * that modifier, a top-start measure policy and the current composition locals, and runs the
 * content inside it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ShapedContentLambda implements ComposableFunction {
    public final Modifier modifier;
    public final RenderOptions shape;
    public final long color;
    public final float elevation;
    public final Alignment border;
    public final LayoutConfig interactionSource;
    public final boolean enabled;
    public final CacheSettings onClick;
    public final float shadowElevation;
    public final ComposableLambdaImpl content;

    public ShapedContentLambda(Modifier modifier, RenderOptions shape, long color, float elevation, Alignment border, LayoutConfig interactionSource, boolean enabled, CacheSettings onClick, float shadowElevation, ComposableLambdaImpl content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 of the flags and whether the low two bits differ from 2 decide execution; when
        // shouldExecute is false, the group is skipped to its end.
        if (composer.shouldExecute((intValue & 1) != 0 ? 1 : 0, (intValue & 3) != 2)) {
            ComposeView composeView = ViewSettings.value;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier base = this.modifier.then(emptyModifier);
            // The displayed colour is derived from the base colour and elevation in the current
            // composition.
            long surfaceColor = SurfaceHelpers.surfaceColor(this.color, this.elevation, composer);
            Object density = composer.consume(ComposeView14.localDensity);
            // The density from composition locals converts shadowElevation from dp to pixels
            // before the surface is applied.
            Modifier surface = SurfaceHelpers.surface(base, this.shape, surfaceColor, this.border, ((Density) density).toPx(this.shadowElevation));
            Ripple indication = Ripples.create(false, 0.0f, 7);
            // Click handling is chained after the surface, using the given interaction source,
            // enabled flag and onClick with the ripple as indication.
            Modifier clickable = Constants.clickable(surface, this.interactionSource, indication, this.enabled, null, this.onClick, 24);
            ElementFactory elementFactory = new ElementFactory((byte) 4);
            Modifier decorated = clickable.then(new ModifierElement(elementFactory));
            // Box-style measure policy that aligns children to the top start.
            ContentPaddingValues measurePolicy = SelectionUtils.boxMeasurePolicy(Alignments.topStart, true);
            // Key hash, locals and the materialized modifier are gathered before the node starts,
            // because the setters below need them.
            int keyHash = StreamerUtils2.currentKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposableRunner.materializeModifier(composer, decorated);
            // Emit the layout node that hosts the content
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(CompositionKeys.setMeasurePolicy, composer, measurePolicy);
            ComposerUpdater.set(CompositionKeys.setLocals, composer, locals);
            Function2 setKeyHash = CompositionKeys.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs, so
            // unchanged recompositions skip it.
            if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                AnchorType.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUpdater.set(CompositionKeys.setModifier, composer, materialized);
            // Content runs with flags 0 inside the node before endNode closes it.
            this.content.invoke(composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
