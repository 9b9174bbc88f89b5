/*
 * Captures every argument of one RenderPipeline.render call and replays it each time it is invoked
 * as a ComposableBlock with a Composer. The constructor stores a source, a modifier, three
 * composable stages, options and five long values. invoke passes them back in that order with
 * fixed change flags. Because the fields are final, every invocation renders from identical
 * inputs, so the job can be stored and run later or repeatedly.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RenderJob implements ComposableBlock {
    public final RenderSource context;
    public final Modifier target;
    public final long duration;
    public final long endTicks;
    public final long frameCount;
    public final long frameIndex;
    public final ComposableBlock stageA;
    public final ComposableBlock stageB;
    public final ComposableBlock stageC;
    public final RenderOptions options;
    public final long startTicks;

    /**
     * j through j5 become frameIndex, frameCount, startTicks, endTicks and duration, in that
     * order. All five are plain longs, so type checking cannot catch a swapped argument. The final
     * int i is not stored.
     */
    public RenderJob(RenderSource context, Modifier modifier2, ComposableBlock composableBlock, ComposableBlock composableBlock2, ComposableBlock composableBlock3, RenderOptions renderOptions, long j, long j2, long j3, long j4, long j5, int i) {
        this.context = context;
        this.target = modifier2;
        this.stageA = composableBlock;
        this.stageB = composableBlock2;
        this.stageC = composableBlock3;
        this.options = renderOptions;
        this.frameIndex = j;
        this.frameCount = j2;
        this.startTicks = j3;
        this.endTicks = j4;
        this.duration = j5;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer, or this throws ClassCastException or
     * NullPointerException. The Integer's value is ignored; changedFlags(7) is always passed
     * instead.
     */
    @Override // unnamed.ComposableBlock
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow the constructor's order exactly, so renaming or reordering a field here
        // must match the render signature.
        RenderPipeline.render(this.context, this.target, this.stageA, this.stageB, this.stageC, this.options, this.frameIndex, this.frameCount, this.startTicks, this.endTicks, this.duration, composer, ComposeUtils.changedFlags(7));
        return Unit.INSTANCE;
    }
}
