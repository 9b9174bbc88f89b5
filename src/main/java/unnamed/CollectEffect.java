// The effects a FlowViewModel's screen launches keyed on its EffectKey (VideoSettingsContent's default kind), run on
// the served SuspendLambda machinery: kind 0 collects key.values into onValue, kind 1 key.events into onEvent.
// Inferred from that caller.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectEffect extends ContinuationImpl2 implements Function2<Object, Object, Object> {
    public final FlowViewModel viewModel;
    public final byte kind;
    public int label;

    public CollectEffect(FlowViewModel viewModel, Continuation continuation, byte kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectEffect(this.viewModel, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CollectEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                final FlowViewModel vm = this.viewModel;
                Flow flow = kind == 0 ? vm.key.values : vm.key.events;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        if (kind == 0) {
                            vm.onValue(value);
                        } else {
                            vm.onEvent(value);
                        }
                        return Unit.INSTANCE;
                    }
                };
                this.label = 1;
                if (flow.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A state or shared flow never completes: this is reached only when collecting ends some other way.
        return Unit.INSTANCE;
    }
}
