/*
 * Composable content lambda. Unless the composer skips it, it builds a modifier from the base
 * Modifier and an optional Action, chooses a painter, emits one reusable layout node with a
 * remembered measure policy aligned to the vertical center, and renders the header, footer, body
 * and painter into that node through IntParser.renderContent. All inputs come from the final
 * constructor fields, so every invoke call composes from the same configuration.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Called with a Composer and Integer flags. It always returns UnitValue.INSTANCE.
 */
public final class ContentRenderer2 implements Function2 {
    public final boolean contentScale;
    public final Function3 painter;
    /**
     * The base Modifier the layout starts from, before the action merge and SizeModifiers.fill.
     */
    public final Modifier alignment;
    /**
     * Optional Action: when non-null it is merged into the base Modifier, and it is one of the
     * conditions for drawContent.
     */
    public final Action modifier;
    /**
     * When true, the painter is replaced by SourceMerger.EMPTY_PAINTER and drawContent is false.
     */
    public final boolean clip;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 body;

    public ContentRenderer2(Action action, Modifier operation, boolean contentScale, boolean clip, Function3 painter, Function2 header, Function2 footer, Function2 body) {
        this.modifier = action;
        this.alignment = operation;
        this.contentScale = contentScale;
        this.clip = clip;
        this.painter = painter;
        this.header = header;
        this.footer = footer;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        final int flag = (Integer) obj2;
        // The first argument is false only when the low two bits of flag equal 2, which lets the
        // composer skip; skipToGroupEnd then keeps what the group emitted before.
        if (!composer.shouldExecute((flag & 3) != 2, flag & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        final Action action = this.modifier;
        Modifier finalModifier = this.alignment;

        if (action != null) {
            finalModifier = SourceMerger.merge(this.alignment, this.contentScale, null, action, 14);
        }

        // For example, clip false with a non-null action and a non-null painter gives true, while
        // a null action alone makes it false.
        final boolean drawContent = !this.clip && action != null && this.painter != null;
        final Function3 contentPainter;
        if (this.clip) {
            contentPainter = SourceMerger.EMPTY_PAINTER;
        } else {
            contentPainter = this.painter;
        }

        Modifier applyAction = SizeModifiers.fill(finalModifier, 1.0f);
        Alignment.Vertical alignment2 = Alignments.CENTER_VERTICAL;

        final MeasurePolicy rememberLayout = ComposeLayout.rememberLayout(SourceMerger.DEFAULT_ARRANGEMENT, alignment2, composer, 48);
        // Long.hashCode folds the 64-bit compound key hash into an int, which is written to
        // HASH_KEY below.
        final Integer compositeKeyHashCode = Long.hashCode(composer.getCompoundKeyHash());
        final CompositionLocalMap currentState = composer.getCurrentCompositionLocalMap();
        Modifier merged = ComposableRunner.measureBox(composer, applyAction);

        // Opens a reusable node that endNode closes after the content, so the node and slot calls
        // in between stay paired with it.
        composer.startReusableNode();

        // Creates the node while inserting, otherwise reuses the existing one
        if (composer.getInserting()) {
            composer.createNode(ComposeConstants.NODE_FACTORY);
        } else {
            composer.useNode();
        }

        // The slots are written after the node is created or reused, so they target this node;
        // finish runs after the first three slots and before the modifier slot.
        ComposerUpdater.setSlot(CompositionKeys.LAYOUT_POLICY_KEY, composer, rememberLayout);
        ComposerUpdater.setSlot(CompositionKeys.STATE_KEY, composer, currentState);
        ComposerUpdater.setSlot(CompositionKeys.HASH_KEY, composer, compositeKeyHashCode);
        ComposerUpdater.finish(composer);
        ComposerUpdater.setSlot(CompositionKeys.OPERATION_KEY, composer, merged);

        IntParser.renderContent(this.contentScale, this.header, this.footer, this.body, contentPainter, drawContent, composer, 0, 0);
        composer.endNode();

        return Unit.INSTANCE;
    }
}
