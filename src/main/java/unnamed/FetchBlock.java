// The load effects two settings screens launch when they enter the composition (a merged suspend lambda picked by
// kind), run on the served SuspendLambda machinery: kind 9 asks the recorder settings' view model to read the codecs
// (LoadCodecs with the screen's context), kind 14 asks the camera settings' view model to read the cameras and the
// saved settings. Inferred from the two callers, which remember it keyed on the view model and the context.
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FetchBlock extends OneStepLambda {
    public final Object viewModel;
    public final Context context;

    public FetchBlock(Object viewModel, Context context, Continuation continuation, byte kind) {
        super(continuation, kind);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchBlock(this.viewModel, this.context, completion, this.kind);
    }

    @Override
    protected Object step() {
        switch (this.kind) {
            case 9:
                ((CodecCapabilityViewModel) this.viewModel).dispatch(new RecorderAction.LoadCodecs(this.context));
                break;
            case 14:
                ((SourceListViewModel) this.viewModel).reload();
                break;
            default:
                throw new IllegalStateException("FetchBlock kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
