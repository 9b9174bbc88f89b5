/*
 * Draws a textured quad with OpenGL ES 2.0. updateMatrix picks a scale from scaleMode and a
 * position from alignMode and the offsets, stores them in the shared transform, rebuilds the
 * transform's matrices and draws with program and the transform's texture. release frees the GL
 * texture and program and sets both references to null, so updateMatrix cannot run after it.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

public abstract class TextureOverlay {
   public EglConfigWrapper transform;
   public GlProgram program;
   public int textureId;
   public float baseScale;
   public float offsetX;
   public float offsetY;
   public int scaleMode;
   public int alignMode;
   public int dirty;
   public int spare;
   public float zoom = 1.0F;

   public final void release() {
      GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
      // program and transform are read before they are set to null below, so release needs both to
      // still be set.
      GlProgram program = this.program;
      GLES20.glDeleteProgram(program.programId);
      program.programId = -1;
      this.transform.textureId = -1;
      this.textureId = -1;
      this.program = null;
      this.transform = null;
   }

   public final void updateMatrix(int width, int height, float scaleX, float scaleY, int viewWidth, int viewHeight) {
      float surfaceWidth = (float) width;
      int scaledWidth = Math.round(surfaceWidth * scaleX);
      float surfaceHeight = (float) height;
      int scaledHeight = Math.round(surfaceHeight * scaleY);
      float fitSize = (float) viewHeight;
      // Aspect ratio of the view: for a 200x100 view it is 2, and the quad is always drawn scale *
      // viewAspect wide and scale high.
      float viewAspect = (float) viewWidth / fitSize;
      float factor;
      // Mode 0 fits the quad inside the scaled surface and mode 1 covers it; for a scaled size of
      // 1000x800 and aspect 2, the height is min(500, 800) = 500 or max = 800.
      switch(AnchorType.ordinalOf(scaleMode)) {
         case 0:
            fitSize = Math.min(scaledWidth / viewAspect, scaledHeight);
            factor = baseScale;
            break;
         case 1:
            fitSize = Math.max(scaledWidth / viewAspect, scaledHeight);
            factor = baseScale;
            break;
         default:
            // Other modes keep fitSize as viewHeight and use zoom as the factor.
            factor = this.zoom;
            // a zoom of about 1 falls back to the base scale
            if (!((double) factor < 0.99D) && !((double) factor > 1.01D)) {
               factor = baseScale;
            }
            break;
      }
      final float scale = fitSize * factor;

      float posX;
      float posY;
      switch(AnchorType.ordinalOf(alignMode)) {
         case 0: {
            float signX = offsetX < 0.0F ? -0.5F : 0.5F;
            float signY = offsetY < 0.0F ? -0.5F : 0.5F;
            // The sign of each offset chooses a half-quad correction of the same sign; with
            // offsetX 0 and scaleX 1, posX is half the drawn width.
            posX = ((offsetX - signX) * scaleX + 0.5F) * surfaceWidth + scale * viewAspect * signX;
            posY = signY * scale + ((offsetY - signY) * scaleY + 0.5F) * surfaceHeight;
            break;
         }
         case 1: {
            float fittedWidth = (float) scaledWidth;
            float drawnWidth = scale * viewAspect;
            float fittedHeight = (float) scaledHeight;
            // Offsets act as fractions of the space left beside the quad: offsetY 0.5 with a
            // fitted height of 800 and a scale of 500 gives 300 * 0.5 / 800 - 0.5 = -0.3125.
            float relativeY = (fittedHeight - scale) * offsetY / fittedHeight - 0.5F;
            posX = fittedWidth * ((fittedWidth - drawnWidth) * offsetX / fittedWidth - 0.5F) + surfaceWidth * 0.5F + drawnWidth * 0.5F;
            posY = fittedHeight * relativeY + surfaceHeight * 0.5F + 0.5F * scale;
            break;
         }
         case 3:
            posX = ((offsetX - 0.5F) * scaleX + 0.5F) * surfaceWidth + scale * viewAspect * 0.5F;
            posY = ((offsetY - 0.5F) * scaleY + 0.5F) * surfaceHeight - 0.5F * scale;
            break;
         default:
            // Other alignment modes use the offsets directly as the position.
            posX = offsetX;
            posY = offsetY;
            break;
      }

      EglConfigWrapper transform = this.transform;
      transform.posX = posX;
      transform.posY = posY;
      transform.scaleX = viewAspect * scale;
      transform.scaleY = scale;
      // Cleared just before the check below, so the model-view matrix is rebuilt on every call.
      transform.matrixReady = false;
      float[] projection = new float[16];
      // The orthographic projection maps surface pixels, 0 to width and 0 to height, onto clip
      // space.
      Matrix.orthoM(projection, 0, 0.0F, surfaceWidth, 0.0F, surfaceHeight, -1.0F, 1.0F);
      GlProgram program = this.program;
      float[] mvpMatrix = transform.mvpMatrix;
      float[] modelViewMatrix = transform.modelViewMatrix;
      if (!transform.matrixReady) {
         Matrix.setIdentityM(modelViewMatrix, 0);
         Matrix.translateM(modelViewMatrix, 0, transform.posX, transform.posY, 0.0F);
         // Translating and then scaling means vertices are scaled first and then moved to posX,
         // posY.
         Matrix.scaleM(modelViewMatrix, 0, transform.scaleX, transform.scaleY, 1.0F);
         transform.matrixReady = true;
      }
      Matrix.multiplyMM(mvpMatrix, 0, projection, 0, modelViewMatrix, 0);
      QuadDrawable drawable = transform.drawable;
      // The texture matrix is the identity, so texture coordinates are used as given.
      program.draw(transform.mvpMatrix, drawable.vertexArray, drawable.vertexCount, drawable.coordsPerVertex,
            drawable.vertexStride, GlMatrices.IDENTITY, drawable.texCoordArray, transform.textureId);
   }
}
