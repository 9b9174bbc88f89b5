// Holder of the constant matrices the GL overlays pass to GlProgram.draw.
package unnamed;

import android.opengl.Matrix;

public final class GlMatrices {
    /** The 4x4 identity, e.g. a texture matrix that leaves the texture coordinates as they are. Callers must not change it. */
    public static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private GlMatrices() {
    }
}
