/*
 * Drives a GL program held by the parent class. It can replace the fragment shader source and
 * relink, and it draws a texture through a 4x4 transform built from a z rotation, a one-axis scale
 * and optional mirroring. The draw variants start from a fresh identity matrix and post-multiply
 * rotation and then scale. They hand the result to drawWithMatrix, which adds the source, size,
 * crop and sampler kept in the geometry. All work goes straight to GLES20, so a GL context must be
 * current on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

public final class GlShaderProgram extends GlProgramGeometry {
    public final void relinkFragmentShader(String fragmentShaderCode) {
        GlProgram program = (GlProgram) this.program;
        // Nothing happens unless a program id exists and a fragment shader is set; otherwise the
        // old state is left as is.
        if (program.programId != -1 && program.fragmentShader != 0) {
            // The old shader is detached and deleted first, so only the new one is attached when
            // the program relinks.
            GLES20.glDetachShader(program.programId, program.fragmentShader);
            GlUtil.checkError("glDetachShader");
            GLES20.glDeleteShader(program.fragmentShader);
            GlUtil.checkError("glDeleteShader");
            program.fragmentShader = GlUtil.loadShader(35632, fragmentShaderCode);
            // A zero result counts as a load failure; it also stays in fragmentShader, so a later
            // call skips the relink.
            if (program.fragmentShader != 0) {
                GLES20.glAttachShader(program.programId, program.fragmentShader);
                GlUtil.checkError("glAttachShader");
                GLES20.glLinkProgram(program.programId);
                int[] linkStatus = new int[]{0};
                GLES20.glGetProgramiv(program.programId, 35714, linkStatus, 0);
                // A link status of 1 counts as success; anything else logs the program info log
                // before failing.
                if (linkStatus[0] != 1) {
                    Log.e("GLUtil", "Could not link program: ");
                    Log.e("GLUtil", GLES20.glGetProgramInfoLog(program.programId));
                    GlErrors.fail("Could not link program");
                }
            } else {
                GlErrors.fail("Unable to load shader");
            }
        }

    }

    public final void drawWithMatrix(int textureUnit, float[] stMatrix, float[] textureTransformMatrix) {
        GlProgram program = (GlProgram) this.program;
        EglConfigHolder config = (EglConfigHolder) this.geometry;
        program.draw(textureTransformMatrix, config.source, config.width, config.height, config.crop, stMatrix, config.sampler, textureUnit);
    }

    /**
     * With the mirror flag set, scaleValue changes sign for 90 and 270, and an extra x flip is
     * added for 0 and 180. Example: rotation 90 and scale 2 give rotate then scale(1, -2);
     * rotation 0 and scale 1 skip the scale step and apply only scale(-1, 1).
     */
    public final void drawSwappedScaled(boolean mirrorY, int textureUnit, float[] stMatrix, int rotationDegrees, float scaleValue) {
        float[] matrix;
        if (mirrorY) {
            matrix = new float[16];
            Matrix.setIdentityM(matrix, 0);
            if (rotationDegrees != 0) {
                Matrix.rotateM(matrix, 0, (float) rotationDegrees, 0.0F, 0.0F, 1.0F);
            }

            if (rotationDegrees == 90 || rotationDegrees == 270) {
                scaleValue = -scaleValue;
            }

            // scaleM post-multiplies, so the scale acts on a vertex before the rotation does.
            if (scaleValue != 1.0F) {
                Matrix.scaleM(matrix, 0, 1.0F, scaleValue, 1.0F);
            }

            if (rotationDegrees == 0 || rotationDegrees == 180) {
                Matrix.scaleM(matrix, 0, -1.0F, 1.0F, 1.0F);
            }

            this.drawWithMatrix(textureUnit, stMatrix, matrix);
        } else {
            matrix = new float[16];
            Matrix.setIdentityM(matrix, 0);
            if (rotationDegrees != 0) {
                Matrix.rotateM(matrix, 0, (float) rotationDegrees, 0.0F, 0.0F, 1.0F);
            }

            if (scaleValue != 1.0F) {
                Matrix.scaleM(matrix, 0, 1.0F, scaleValue, 1.0F);
            }

            this.drawWithMatrix(textureUnit, stMatrix, matrix);
        }

    }

    /**
     * Same as drawSwappedScaled with the axes exchanged: scaleValue scales x, its sign flips for 0
     * and 180, and a y flip is added for 90 and 270. Example: rotation 180 and scale 1 give rotate
     * 180 then scale(-1, 1).
     */
    public final void drawRotatedScaled(boolean mirrorX, int textureUnit, float[] stMatrix, int rotationDegrees, float scaleValue) {
        float[] matrix;
        if (mirrorX) {
            matrix = new float[16];
            Matrix.setIdentityM(matrix, 0);
            if (rotationDegrees != 0) {
                Matrix.rotateM(matrix, 0, (float) rotationDegrees, 0.0F, 0.0F, 1.0F);
            }

            if (rotationDegrees == 0 || rotationDegrees == 180) {
                scaleValue = -scaleValue;
            }

            if (scaleValue != 1.0F) {
                Matrix.scaleM(matrix, 0, scaleValue, 1.0F, 1.0F);
            }

            if (rotationDegrees == 90 || rotationDegrees == 270) {
                Matrix.scaleM(matrix, 0, 1.0F, -1.0F, 1.0F);
            }

            this.drawWithMatrix(textureUnit, stMatrix, matrix);
        } else {
            matrix = new float[16];
            Matrix.setIdentityM(matrix, 0);
            if (rotationDegrees != 0) {
                Matrix.rotateM(matrix, 0, (float) rotationDegrees, 0.0F, 0.0F, 1.0F);
            }

            if (scaleValue != 1.0F) {
                Matrix.scaleM(matrix, 0, scaleValue, 1.0F, 1.0F);
            }

            this.drawWithMatrix(textureUnit, stMatrix, matrix);
        }

    }

    public GlShaderProgram(GlProgram screenTexture) {
        super(screenTexture);
    }
}
