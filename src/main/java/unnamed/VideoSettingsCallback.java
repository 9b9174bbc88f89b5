// The video settings screen's option callbacks (VideoSettingsContent kind 21): each hands the new value of its option
// to the view model as a VideoSettingsViewModel.Change; kind names the option (see Change). Inferred from the screen.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoSettingsCallback implements Function1<Object, Object> {
    public final VideoSettingsViewModel viewModel;
    public final byte kind;

    public VideoSettingsCallback(VideoSettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        viewModel.dispatch(new VideoSettingsViewModel.Change(kind, value));
        return Unit.INSTANCE;
    }
}
