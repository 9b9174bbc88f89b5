// The geometry of one overlay quad: vertex positions and texture coordinates in direct buffers, drawn as a triangle strip.
package unnamed;

import java.nio.FloatBuffer;

/**
 * shape uses the codes of AnchorType.shapeName: 1 a triangle, 2 a unit rectangle centred on the origin (-0.5 to 0.5,
 * which EglConfigWrapper scales and moves to its place in pixels), 3 the full rectangle -1 to 1 that covers the viewport.
 */
public final class QuadDrawable {
    private static final int SIZEOF_FLOAT = 4;

    private static final float[] TRIANGLE_COORDS = {
            0.0f, 0.577350269f,   // 0 top
            -0.5f, -0.288675135f, // 1 bottom left
            0.5f, -0.288675135f   // 2 bottom right
    };
    private static final float[] TRIANGLE_TEX_COORDS = {
            0.5f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };
    private static final float[] RECTANGLE_COORDS = {
            -0.5f, -0.5f, // bottom left
            0.5f, -0.5f,  // bottom right
            -0.5f, 0.5f,  // top left
            0.5f, 0.5f    // top right
    };
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    private static final float[] RECTANGLE_TEX_COORDS = {
            0.0f, 1.0f,   // bottom left
            1.0f, 1.0f,   // bottom right
            0.0f, 0.0f,   // top left
            1.0f, 0.0f    // top right
    };
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };

    public final FloatBuffer vertexArray;
    public final FloatBuffer texCoordArray;
    public final int coordsPerVertex = 2;
    public final int vertexStride;
    public final int vertexCount;
    public final int shape;

    public QuadDrawable(int shape) {
        float[] coords;
        float[] texCoords;
        switch (shape) {
            case 1:
                coords = TRIANGLE_COORDS;
                texCoords = TRIANGLE_TEX_COORDS;
                break;
            case 2:
                coords = RECTANGLE_COORDS;
                texCoords = RECTANGLE_TEX_COORDS;
                break;
            case 3:
                coords = FULL_RECTANGLE_COORDS;
                texCoords = FULL_RECTANGLE_TEX_COORDS;
                break;
            default:
                throw new IllegalArgumentException("Unknown shape " + AnchorType.shapeName(shape));
        }
        this.shape = shape;
        vertexArray = EglConfigHolder.createFloatBuffer(coords);
        texCoordArray = EglConfigHolder.createFloatBuffer(texCoords);
        vertexStride = coordsPerVertex * SIZEOF_FLOAT;
        vertexCount = coords.length / coordsPerVertex;
    }
}
