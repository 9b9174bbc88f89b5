// The zoom slider's change (ContentLambda kind 6): the slider runs over the indexes of ListState.zoomRatios, so the
// new position is rounded to a whole index and sent to the camera settings view model when it differs from the
// current one (inferred, as CameraSettingChange).
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomChange implements Function1<Object, Object> {
    public final SourceListViewModel viewModel;
    public final MutableState state;

    public ZoomChange(SourceListViewModel viewModel, MutableState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        float position = Math.round(((Number) value).floatValue());
        if (position != ((ListState) state.getValue()).zoom) {
            viewModel.dispatch(new CameraSettingEvent("zoom", position));
        }
        return Unit.INSTANCE;
    }
}
