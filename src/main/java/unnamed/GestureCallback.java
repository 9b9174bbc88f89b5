// The layers preview's pinch (kind 8, the one kind built): each step's zoom scales the StreamerController's
// scaleFactor, the canvas's scale. The density is kept as given.
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;

public final class GestureCallback implements ValueCallback {
    public final Density density;
    public final StreamerController controller;
    public final byte kind;

    public GestureCallback(Density density, StreamerController controller, byte kind) {
        this.density = density;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object zoom) {
        controller.getScaleFactor().setValue(controller.getScaleFactor().getValue() * (Float) zoom);
        return Unit.INSTANCE;
    }
}
