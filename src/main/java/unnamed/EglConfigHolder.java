package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The geometry a shader program draws: a rectangle covering the whole viewport as a triangle
 * strip, with the texture coordinates that map the whole texture onto it. The field names are
 * the ones GlShaderProgram reads: source holds the vertex positions, width the vertex count,
 * height the coordinates per vertex, crop the vertex stride in bytes and sampler the texture
 * coordinates.
 */
public final class EglConfigHolder {
    private static final int SIZEOF_FLOAT = 4;

    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,   // bottom left
            1.0f, -1.0f,    // bottom right
            -1.0f, 1.0f,    // top left
            1.0f, 1.0f,     // top right
    };

    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,     // bottom left
            1.0f, 0.0f,     // bottom right
            0.0f, 1.0f,     // top left
            1.0f, 1.0f      // top right
    };

    public final FloatBuffer source;
    public final int width;
    public final int height;
    public final int crop;
    public final FloatBuffer sampler;

    public EglConfigHolder() {
        source = createFloatBuffer(FULL_RECTANGLE_COORDS);
        sampler = createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);
        height = 2;
        width = FULL_RECTANGLE_COORDS.length / height;
        crop = height * SIZEOF_FLOAT;
    }

    /** A direct buffer in native order holding the values, positioned at 0, as GL reads it. */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }
}
