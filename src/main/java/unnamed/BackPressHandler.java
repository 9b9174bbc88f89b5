// The camera settings screen's back press (kind 4): while the screen shows its second view (the Boolean state its
// content, StreamSettingsContent, switches on to show the camera list) back returns to the first view; otherwise it
// runs the screen's launchRequest callback, which leaves the screen. Inferred from ComposeUtils.requestCameraPermission,
// which hands it to the back handler together with that state and the callback the rationale dialog's OK runs.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHandler implements Action {
    public final Function0 launchRequest;
    public final MutableState secondView;
    public final byte kind;

    public BackPressHandler(Function0 launchRequest, MutableState secondView, byte kind) {
        this.launchRequest = launchRequest;
        this.secondView = secondView;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (Boolean.TRUE.equals(secondView.getValue())) {
            secondView.setValue(Boolean.FALSE);
        } else {
            launchRequest.invoke();
        }
        return Unit.INSTANCE;
    }
}
