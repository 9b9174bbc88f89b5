// The camera controls' change callbacks (ContentLambda kind 6): the new value goes to the camera settings view model
// as a CameraSettingEvent keyed like ListState's value, the way ToggleCallback's rows do. Kind 5 focus mode,
// 6 white balance, 7 antibanding, 8 focus distance (the slider position).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraSettingChange implements Function1<Object, Object> {
    public final SourceListViewModel viewModel;
    public final byte kind;

    public CameraSettingChange(SourceListViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String key;
        switch (kind) {
            case 5: key = "focusMode"; break;
            case 6: key = "whiteBalance"; break;
            case 7: key = "antibanding"; break;
            case 8: key = "focusDistance"; break;
            default: throw new IllegalStateException("CameraSettingChange kind " + kind);
        }
        viewModel.dispatch(new CameraSettingEvent(key, value));
        return Unit.INSTANCE;
    }
}
