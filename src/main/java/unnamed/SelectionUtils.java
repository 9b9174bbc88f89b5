/*
 * Alignment helpers: one spec is cached per standard alignment, a composable emits a leaf layout
 * node, and a measured child is placed inside a container at the offset its alignment gives.
 * getSpec and boxMeasurePolicy read the caches built at class load, while applyStyle and
 * matchesParentSize read each child's parent data.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class SelectionUtils {
    /**
     * Both caches are filled once at class load, one per enabled flag, and each holds nine
     * entries.
     */
    public static final MutableScatterMap enabledSpecs = createSpecMap(true);
    public static final MutableScatterMap disabledSpecs = createSpecMap(false);
    public static final SelectionKind defaultKind = SelectionKind.DEFAULT;

    public static final void SelectionContainer(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-211209833);
        // Bit 4 means the modifier changed and 2 that it did not, ORed with the caller's flags.
        // For example, an unchanged modifier with changed 0 gives 2, so ($dirty & 3) != 2 is false
        // and the body may be skipped.
        int $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The compound key hash is read here and stored on the node below as an Integer.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            Modifier effectiveModifier = ComposableRunner.resolveModifier(composer, modifier);
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            composer.startReusableNode();
            // A first composition creates the node; a recomposition reuses the node already in the
            // slot table.
            if (composer.getInserting()) {
                composer.createNode(ComposeConstants.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(CompositionKeys.setKind, composer, defaultKind);
            NodeUpdater.set(CompositionKeys.setCompositionState, composer, compositionContext);
            NodeUpdater.finish(composer);
            NodeUpdater.set(CompositionKeys.setModifier, composer, effectiveModifier);
            Integer keyHash = hashCode;
            NodeUpdater.set(CompositionKeys.setKeyHash, composer, keyHash);
            composer.endNode();
        } else {
            // Skipping leaves the existing node and its stored values untouched.
            composer.skipToGroupEnd();
        }
        // Returns null when nothing in this group can be recomposed; otherwise the scope is given
        // a block carrying the same modifier and flags for later recomposition.
        ScopeUpdateScope it = composer.endRestartGroup();
        if (it != null) {
            it.updateScope(new RecomposeScopeBlock(modifier, changed, (byte) 3));
        }
    }

    public static final MutableScatterMap createSpecMap(boolean enabled) {
        // A capacity of 9 fits the nine standard alignments added below.
        MutableScatterMap $this$associateWithTo$iv$iv = new MutableScatterMap(9);
        Alignment it = Alignments.topStart;
        $this$associateWithTo$iv$iv.put(it, new AlignmentSpec(it, enabled));
        Alignment it2 = Alignments.topCenter;
        $this$associateWithTo$iv$iv.put(it2, new AlignmentSpec(it2, enabled));
        Alignment it3 = Alignments.topEnd;
        $this$associateWithTo$iv$iv.put(it3, new AlignmentSpec(it3, enabled));
        Alignment it4 = Alignments.centerStart;
        $this$associateWithTo$iv$iv.put(it4, new AlignmentSpec(it4, enabled));
        Alignment it5 = Alignments.center;
        $this$associateWithTo$iv$iv.put(it5, new AlignmentSpec(it5, enabled));
        Alignment it6 = Alignments.centerEnd;
        $this$associateWithTo$iv$iv.put(it6, new AlignmentSpec(it6, enabled));
        Alignment it7 = Alignments.bottomStart;
        $this$associateWithTo$iv$iv.put(it7, new AlignmentSpec(it7, enabled));
        Alignment it8 = Alignments.bottomCenter;
        $this$associateWithTo$iv$iv.put(it8, new AlignmentSpec(it8, enabled));
        Alignment it9 = Alignments.bottomEnd;
        $this$associateWithTo$iv$iv.put(it9, new AlignmentSpec(it9, enabled));
        return $this$associateWithTo$iv$iv;
    }

    public static final ContentPaddingValues getSpec(Alignment alignment, boolean enabled) {
        // Alignments outside the nine cached ones miss the map, so each call for them builds a new
        // uncached spec.
        ContentPaddingValues it = (ContentPaddingValues) (enabled ? SelectionUtils.enabledSpecs : SelectionUtils.disabledSpecs).get(alignment);
        return it == null ? new AlignmentSpec(alignment, enabled) : it;
    }

    public static final void applyStyle(PlacementScope scope, Placeable $this$applyStyle, Measurable child, LayoutDirection defaultLayoutDirection, int containerWidth, int containerHeight, Alignment defaultAlignment) {
        Alignment alignment;
        Object parentData = child.getParentData();
        AlignmentParentData it = AlignmentParentData.of(parentData);
        // An alignment set on the child itself through parent data overrides the container's
        // default.
        if (it != null && (alignment = it.alignment) != null) {
            defaultAlignment = alignment;
        }
        // Sizes are packed as (width << 32 | height)
        long offset = AlignmentSpec.align(defaultAlignment, (long) $this$applyStyle.getWidth() << 32 | ($this$applyStyle.getHeight() & 4294967295L), (long) containerWidth << 32 | ((long) containerHeight & 4294967295L), defaultLayoutDirection);
        // The offset from align comes back packed like the sizes, with x in the high 32 bits and y
        // in the low 32 bits read by the int cast. For example, width 10 and height 20 were packed
        // as (10L << 32) | 20, and masking with 0xFFFFFFFF keeps a negative value out of the high
        // half.
        scope.place($this$applyStyle, (int) (offset >> 32), (int) offset, 0f);
    }

    /** Whether the child fills the Box's size (Modifier.matchParentSize) instead of giving its own. */
    public static boolean matchesParentSize(Measurable child) {
        AlignmentParentData data = AlignmentParentData.of(child.getParentData());
        // Missing parent data counts as not matching the parent size.
        return data != null && data.matchParentSize;
    }

    /** The Box measure policy of the alignment (the name the Box callers use for getSpec). */
    public static ContentPaddingValues boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // The propagateMinConstraints flag is the enabled key of the two caches.
        return getSpec(alignment, propagateMinConstraints);
    }

    /** The box measure policy of alignment (the served Box's), as LayerPreviewLambda names it. */
    public static androidx.compose.ui.layout.MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return unnamed.layereditor.SelectionUtils.c(alignment, propagateMinConstraints);
    }
}
