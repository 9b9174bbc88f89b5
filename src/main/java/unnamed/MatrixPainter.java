/*
 * An abstract painter that draws on a Canvas with a given matrix, shadow paints and alpha. Each
 * instance has its own Matrix, and all instances share one identity Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixPainter {
   public static final Matrix IDENTITY = new Matrix();
   public final Matrix matrix = new Matrix();

   public abstract void draw(Matrix matrix, ShadowPaints paints, int alpha, Canvas canvas);
}
