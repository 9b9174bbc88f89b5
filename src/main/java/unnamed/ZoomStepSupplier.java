package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ZoomStepSupplier implements Action {
    public final byte kind;

    public final StreamViewModel zoomController;

    public final MutableState zoomState;

    public ZoomStepSupplier(StreamViewModel streamViewModel, MutableState valueSetter, byte b) {
        this.kind = b;
        this.zoomController = streamViewModel;
        this.zoomState = valueSetter;
    }

    /**
     * There is no clamping here: setCongestionControl receives the current listener connection limit
     * minus 1 for kind 0, plus 1 for any other kind (the connection editor's stepper, as MaxConnectionsAction).
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        if (kind != (byte) 0) {
            zoomController.setCongestionControl(((StreamSettings2) zoomState.getValue()).listenerMaxConn + 1);
            return unit;
        }
        zoomController.setCongestionControl(((StreamSettings2) zoomState.getValue()).listenerMaxConn - 1);
        return unit;
    }
}
