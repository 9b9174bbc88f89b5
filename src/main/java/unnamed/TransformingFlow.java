/*
 * Channel-backed flow that wraps a source flow. flowCollect is the step that actually pulls from
 * the source, and subclasses may override it. collectTo feeds the producer channel through a
 * SendingCollector. collect avoids the channel in certain cases, and every method turns any
 * non-suspended result into Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;

public abstract class TransformingFlow extends ChannelFlowBase {

    public final FlowSource source;

    public TransformingFlow(FlowSource flowSource, CoroutineContext executionContext, int i, BufferOverflow overflowMode) {
        super(executionContext, i, overflowMode);
        this.source = flowSource;
    }

    @Override // unnamed.ChannelFlowBase
    public final Object collectTo(ProducerScope producerChannel, Continuation sk) {
        Object c = flowCollect(new SendingCollector(producerChannel), sk);
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    @Override // unnamed.ChannelFlowBase
    public final Object collect(FlowCollector frameDispatchRequest, Continuation sk) {
        // Only a capacity of -3 tries the channel-free paths; any other capacity goes straight to
        // the base class.
        if (this.capacity == -3) {
            CoroutineContext p = sk.getContext();
            Boolean bool = Boolean.FALSE;
            ComposeKey composeKey = new ComposeKey((byte) 15);
            CoroutineContext executionContext = this.context;
            CoroutineContext merged;
            // If folding the flow's context with the key yields false, it is added to the caller's
            // context with plus; otherwise foldContexts merges the two.
            if (!(Boolean) executionContext.fold(bool, composeKey)) {
                merged = p.plus(executionContext);
            } else {
                merged = ComposableLambdaFactory.foldContexts(p, executionContext, false);
            }
            // The merged context equals the caller's, so the source is collected directly in the
            // caller's coroutine.
            if (ComposeSlotComparator.areEqual(merged, p)) {
                Object f = flowCollect(frameDispatchRequest, sk);
                return f == CoroutineSingletons.COROUTINE_SUSPENDED ? f : Unit.INSTANCE;
            }
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // Same interceptor but a different context: the collector is wrapped with the caller's
            // context, and the source runs undispatched inside the merged context.
            if (ComposeSlotComparator.areEqual(merged.get(key), p.get(key))) {
                CoroutineContext p2 = sk.getContext();
                // SendingCollector and NopCollector are used as they are; any other collector is
                // wrapped in a ConnectionFlow.
                FlowCollector collector = !(frameDispatchRequest instanceof SendingCollector) && !(frameDispatchRequest instanceof NopCollector)
                        ? new ConnectionFlow(frameDispatchRequest, p2) : frameDispatchRequest;
                Function2 block = (collector2, cont) -> flowCollect((FlowCollector) collector2, (Continuation) cont);
                Object X = ButtonRenderer.runUndispatched(merged, collector, CollectionArrays.countElements(merged), block, sk);
                return X == CoroutineSingletons.COROUTINE_SUSPENDED ? X : Unit.INSTANCE;
            }
        }
        // Different interceptors, or a capacity other than -3, fall back to the base class's
        // collect.
        Object c = super.collect(frameDispatchRequest, sk);
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    public Object flowCollect(FlowCollector frameDispatchRequest, Continuation sk) {
        Object c = this.source.collect(frameDispatchRequest, sk);
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.source + " -> " + super.toString();
    }
}
