// The layer preview canvas's size callback (LayerEditorComposable case 0 builds it as kind 8 with the screen's density
// and the StreamerController): the merged callback class's only kind the tree shows.
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;

/**
 * Inferred from case 0: the canvas box keeps the stream's aspect ratio (StreamerController.aspectRatio) and is scaled by
 * StreamerController.scaleFactor, and this callback is given the box's size (InputModifiers.p, onSizeChanged). So it
 * sets scaleFactor to the box's width over the stream canvas's width (StreamerController.resolution), both in pixels;
 * the density it captures turns that pixel ratio into dp for the canvas, whose layers are placed in canvas pixels.
 */
public final class GestureCallback implements ValueCallback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public GestureCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 8: {
                Density density = (Density) this.first;
                StreamerController controller = (StreamerController) this.second;
                int boxWidth = unnamed.layereditor.InputModifiers.width(value);
                int canvasWidth = controller.getResolution().getValue().width;
                if (boxWidth > 0 && canvasWidth > 0) {
                    controller.getScaleFactor().setValue(boxWidth / (canvasWidth * density.getDensity()));
                }
                break;
            }
            default:
                throw new IllegalStateException("no GestureCallback of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
