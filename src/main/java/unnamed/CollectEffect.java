// The effects a FlowViewModel's screen launches keyed on its EffectKey (VideoSettingsContent's default kind), run on
// the served SuspendLambda machinery: kind 0 collects key.values into onValue, kind 1 key.events into onEvent.
// Inferred from that caller.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectEffect extends OneStepLambda {
    public final FlowViewModel viewModel;

    public CollectEffect(FlowViewModel viewModel, Continuation continuation, byte kind) {
        super(continuation, kind);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectEffect(this.viewModel, completion, this.kind);
    }

    // A state or shared flow never completes: the lambda ends only when collecting ends some other way.
    @Override
    protected Object step() {
        final FlowViewModel vm = this.viewModel;
        Flow flow = kind == 0 ? vm.key.values : vm.key.events;
        return flow.collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation continuation) {
                if (kind == 0) {
                    vm.onValue(value);
                } else {
                    vm.onEvent(value);
                }
                return Unit.INSTANCE;
            }
        }, this);
    }
}
