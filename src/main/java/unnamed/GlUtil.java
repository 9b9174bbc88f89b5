package unnamed;

import android.opengl.GLES20;
import android.util.Log;

/** Small GLES 2.0 helpers for the video pipeline's shader programs. */
public final class GlUtil {
    private static final String TAG = "GLUtil";

    private GlUtil() {
    }

    /** Fails when GL reports an error after the step named op; the error code goes to the log. */
    public static void checkError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String message = op + ": glError 0x" + Integer.toHexString(error);
            Log.e(TAG, message);
            GlErrors.fail(message);
        }
    }

    /** Fails when the attribute or uniform location is -1, i.e. the program has no such name. */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            GlErrors.fail("Unable to locate '" + label + "' in program");
        }
    }

    /**
     * Compiles a shader of the given type (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER). Returns its
     * id, or 0 when it does not compile; the compiler log goes to the log then.
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "Could not compile shader " + shaderType + ":");
            Log.e(TAG, " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }
}
