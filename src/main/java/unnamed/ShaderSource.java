package unnamed;

/**
 * A fragment shader for the video pipeline. flags tells the renderer how to set it up: bit 1
 * asks for the external-image extension, bit 2 for the second texture type.
 */
public abstract class ShaderSource {
    public int flags;

    public ShaderSource() {
    }

    public ShaderSource(int flags) {
        this.flags = flags;
    }

    /** The GLSL text of this shader; a subclass that holds one builds it here. */
    public String buildSource() {
        throw new UnsupportedOperationException(getClass().getName() + " holds no shader source");
    }

    public final String getSource() {
        return buildSource();
    }

    /** A float as a GLSL literal, always with a decimal point and never in the locale's form. */
    public static String formatFloat(float value) {
        return Float.toString(value);
    }
}
