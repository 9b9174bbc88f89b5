// A flow under the project name that the decompiled flow operators and continuations use (TransformingFlow,
// SuspendContinuation2, FlowCollectionContinuation): the served kotlinx.coroutines Flow (collect(collector, continuation)).
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource extends Flow {
}
