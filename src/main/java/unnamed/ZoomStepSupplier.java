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
     * There is no clamping here: setZoom receives the current zoom minus 1 for kind 0, plus 1 for
     * any other kind.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        if (kind != (byte) 0) {
            zoomController.setZoom(((StreamUiState) zoomState.getValue()).zoom + 1);
            return unit;
        }
        zoomController.setZoom(((StreamUiState) zoomState.getValue()).zoom - 1);
        return unit;
    }
}
