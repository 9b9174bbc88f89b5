package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipDrawCallback implements Function1 {
  public final boolean enabled;
  public final ny shape;
  public final long clipSize;
  public final float minSize;
  public final float maxSize;
  public final long offsetX;
  public final long offsetY;
  public final qm4 brush;

  public ClipDrawCallback(boolean enabled, gd4 shape, long clipSize, float minSize, float maxSize, long offsetX, long offsetY, qm4 brush) {
    this.enabled = enabled;
    this.shape = shape;
    this.clipSize = clipSize;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.brush = brush;
  }

  @Override
  public final Object invoke(Object o) {
    g82 surface = (g82) o;
    surface.a();
    y40 canvas = surface.h;

    ny clipShape = shape;
    long outputSize = clipSize;
    if (enabled) {
      m11.L(surface, clipShape, 0L, 0L, outputSize, null, 246);
    } else {
      // clipSize packs two floats. The high 32 bits hold the width read here.
      float width = Float.intBitsToFloat((int) (outputSize >> 32));
      if (width < minSize) {
        // The clip is inset by maxSize on each side. A canvas extent of 100 with maxSize 8 keeps 8
        // to 92.
        float pathLeft = Float.intBitsToFloat((int) (canvas.d() >> 32)) - maxSize;
        float pathTop = Float.intBitsToFloat((int) (canvas.d() & 0xffffffffL)) - maxSize;
        x80 canvasCopy = canvas.i;
        long state = canvasCopy.D();
        canvasCopy.x().l();
        try {
          // Clip to specified bounds
          ((x80) ((zi2) canvasCopy.i).i).x().e(maxSize, maxSize, pathLeft, pathTop, 0);
          m11.L(surface, clipShape, 0L, 0L, outputSize, null, 246);
        } finally {
          // Restores the state saved by D even if drawing throws.
          AnchorType.restore(canvasCopy, state);
        }
      } else {
        long adjustedSize = ae5.K(minSize, outputSize);
        m11.L(surface, clipShape, offsetX, offsetY, adjustedSize, brush, 208);
      }
    }
    return Unit.INSTANCE;
  }
}
