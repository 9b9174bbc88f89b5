/*
 * Placement lambda that positions a Placeable from several inputs: an offset read from optional
 * state, an offset from the host's aligner, and a fixed padding. The state value is combined into
 * an animated offset, which the host's animator records while it is running. The aligner's result
 * is combined with that animated offset, and the sum is placed with zero z-index and this
 * element's layer spec.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class OffsetModifier extends BaseLambda implements ValueCallback {
    public final OffsetHost host;
    public final State stateHolder;
    public final long minSize;
    public final long maxSize;
    public final Placeable placeable;
    public final long padding;
    public final LayerSpec layout;

    /**
     * The first long argument is not stored. j2 and j3 become minSize and maxSize, which only the
     * aligner uses, and j4 becomes the padding.
     */
    public OffsetModifier(OffsetHost host, TaskCompletionSource taskCompletionSource, long j, long j2, long j3, Placeable placeable, long j4, LayerSpec layerSpec) {
        super(1);
        this.host = host;
        this.stateHolder = taskCompletionSource;
        this.minSize = j2;
        this.maxSize = j3;
        this.placeable = placeable;
        this.padding = j4;
        this.layout = layerSpec;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        PlacementContext placementContext = (PlacementContext) obj;
        OffsetHost host = this.host;
        OffsetAnimator animator = host.animator;
        long alignedOffset = 0L;
        State stateHolder = this.stateHolder;
        // Without a state holder the packed offset is 0.
        long stateValue = stateHolder != null ? ((LongResult) stateHolder.getValue()).packed : 0L;
        animator.isRunning();
        animator.isRunning();
        long animatedOffset = LongResult.combine(stateValue, 0L);
        if (animator.isRunning()) {
            animator.lastVelocity = animatedOffset;
        }
        Aligner aligner = host.aligner;
        if (aligner != null) {
            long maxSize = this.maxSize;
            LayoutDirection direction = LayoutDirection.Ltr;
            // Alignment always uses left-to-right direction, whatever the surrounding layout
            // direction.
            alignedOffset = aligner.align(this.minSize, maxSize, direction);
        }
        long total = LongResult.combine(alignedOffset, animatedOffset);
        long padding = this.padding;
        Placeable placeable = this.placeable;
        // The placeable is attached to the placement context before placeAt is called.
        placementContext.attach(placeable);
        // Adds the packed x/y halves of total and padding separately.
        placeable.placeAt(LongResult.combine((long) ((int) (total >> 32) + (int) (padding >> 32)) << 32
                | (int) (total & 0xffffffffL) + (int) (padding & 0xffffffffL) & 0xffffffffL, placeable.offset), 0.0f, this.layout);
        return Unit.INSTANCE;
    }
}
