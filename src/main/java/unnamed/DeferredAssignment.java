/*
 * Captures a holder, a position source, an IntRect and two longs. When invoked, it writes the
 * source mapper's timestamp result into the holder.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import kotlin.Unit;

public final class DeferredAssignment implements Action {
    public final LongHolder holder;
    public final PositionSource source; // SourceHolder here: the in-build SourceHolder is another class
    public final long startTime;
    public final IntRect timeBase;
    public final long endTime;

    public DeferredAssignment(LongHolder holder, PositionSource source, IntRect timeBase, long startTime, long endTime) {
        this.holder = holder;
        this.source = source;
        this.timeBase = timeBase;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        PositionSource sourceHolder = this.source;
        // The source's mapper and direction are read when invoke runs. direction is passed between
        // startTime and endTime in the argument list.
        this.holder.value = sourceHolder.mapper.mapTimestamp(this.timeBase, this.startTime, sourceHolder.direction, this.endTime);
        return Unit.INSTANCE;
    }
}
