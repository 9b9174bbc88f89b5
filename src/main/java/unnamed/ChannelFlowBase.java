// Base of the decompiled channel flows under the project name (TransformingFlow): kotlinx.coroutines' ChannelFlow, whose
// context, capacity and overflow they read and whose collect / toString they call as super.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public abstract class ChannelFlowBase extends ChannelFlow {
    public ChannelFlowBase(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
    }
}
