// A click or dismiss that runs the screen's launchRequest callback (kind 2: the camera settings' rationale dialog).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchRequestAction implements Action {
    public final Function0 launchRequest;
    public final byte kind;

    public LaunchRequestAction(Function0 launchRequest, byte kind) {
        this.launchRequest = launchRequest;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        launchRequest.invoke();
        return Unit.INSTANCE;
    }
}
