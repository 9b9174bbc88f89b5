package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * A GLES 2.0 program that draws one texture through a position matrix and a texture matrix.
 * Type 2 samples an external (SurfaceTexture) image, as the camera delivers it; any other type
 * samples a plain 2D texture. The fragment shader can be swapped later (GlShaderProgram relinks
 * it), so it keeps the names vTextureCoord and sTexture that the filter shaders use.
 */
public final class GlProgram {
    private static final String TAG = "GLUtil";

    public static final int TYPE_EXTERNAL = 2;

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public final int type;
    public final int textureTarget;
    /** -1 once released. */
    public int programId;
    public int vertexShader;
    /** 0 when no fragment shader is attached. */
    public int fragmentShader;

    public GlProgram(int type) {
        this.type = type;
        this.textureTarget = type == TYPE_EXTERNAL ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        vertexShader = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        fragmentShader = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, type == TYPE_EXTERNAL ? FRAGMENT_SHADER_EXT : FRAGMENT_SHADER_2D);
        if (vertexShader == 0 || fragmentShader == 0) {
            GlErrors.fail("Unable to load shader");
        }
        programId = GLES20.glCreateProgram();
        GlUtil.checkError("glCreateProgram");
        if (programId == 0) {
            GlErrors.fail("Unable to create program");
        }
        GLES20.glAttachShader(programId, vertexShader);
        GlUtil.checkError("glAttachShader");
        GLES20.glAttachShader(programId, fragmentShader);
        GlUtil.checkError("glAttachShader");
        GLES20.glLinkProgram(programId);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: ");
            Log.e(TAG, GLES20.glGetProgramInfoLog(programId));
            GLES20.glDeleteProgram(programId);
            programId = -1;
            GlErrors.fail("Could not link program");
        }
    }

    /** Creates a texture for this program's target, linear filtered and clamped at the edges. */
    public int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlUtil.checkError("glGenTextures");
        int texId = textures[0];
        GLES20.glBindTexture(textureTarget, texId);
        GlUtil.checkError("glBindTexture " + texId);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkError("glTexParameter");
        return texId;
    }

    /**
     * Draws the texture over the vertices as a triangle strip. The position matrix places the
     * geometry, the texture matrix (e.g. SurfaceTexture.getTransformMatrix) maps the texture.
     */
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int vertexCount, int coordsPerVertex, int vertexStride,
                     float[] texMatrix, FloatBuffer texBuffer, int textureId) {
        GlUtil.checkError("draw start");
        GLES20.glUseProgram(programId);
        GlUtil.checkError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        int sTexture = GLES20.glGetUniformLocation(programId, "sTexture");
        if (sTexture >= 0) {
            GLES20.glUniform1i(sTexture, 0);
        }

        int uMVPMatrix = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        GlUtil.checkLocation(uMVPMatrix, "uMVPMatrix");
        GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mvpMatrix, 0);
        int uTexMatrix = GLES20.glGetUniformLocation(programId, "uTexMatrix");
        GlUtil.checkLocation(uTexMatrix, "uTexMatrix");
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, texMatrix, 0);
        GlUtil.checkError("glUniformMatrix4fv");

        int aPosition = GLES20.glGetAttribLocation(programId, "aPosition");
        GlUtil.checkLocation(aPosition, "aPosition");
        GLES20.glEnableVertexAttribArray(aPosition);
        GLES20.glVertexAttribPointer(aPosition, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GlUtil.checkError("glVertexAttribPointer aPosition");

        int aTextureCoord = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        GlUtil.checkLocation(aTextureCoord, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(aTextureCoord);
        // Two texture coordinates per vertex, tightly packed.
        GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, texBuffer);
        GlUtil.checkError("glVertexAttribPointer aTextureCoord");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtil.checkError("glDrawArrays");

        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aTextureCoord);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    /** Deletes the program; the shaders go with it. */
    public void release() {
        if (programId != -1) {
            GLES20.glDeleteProgram(programId);
            programId = -1;
        }
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
            fragmentShader = 0;
        }
    }

    /** Sets an int uniform of the program (such as uCamWidth or uColorCustom); a name the shader lacks is skipped. */
    public void setUniform(int value, String name) {
        if (programId == -1) {
            return;
        }
        GLES20.glUseProgram(programId);
        int location = GLES20.glGetUniformLocation(programId, name);
        if (location >= 0) {
            GLES20.glUniform1i(location, value);
        }
    }
}
