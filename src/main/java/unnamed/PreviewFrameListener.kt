// Draws each UVC camera frame UvcService's SurfaceTexture receives onto the service's render targets (preview, stream).
package unnamed

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.Matrix
import com.dorsara.streamer.UvcService

class PreviewFrameListener(private val service: UvcService) : SurfaceTexture.OnFrameAvailableListener {
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val size = IntArray(1)

    override fun onFrameAvailable(texture: SurfaceTexture) {
        val frame = service.frameSource ?: return
        val preview = service.encoderSink ?: return
        // updateTexImage needs the context that owns the camera texture to be current.
        preview.makeCurrent()
        texture.updateTexImage()
        // Read after updateTexImage so the matrix matches the latched image.
        texture.getTransformMatrix(service.transformMatrix)
        draw(preview, frame)
        service.streamSink?.let {
            it.makeCurrent()
            draw(it, frame)
        }
    }

    private fun draw(target: RenderTarget, frame: GlShaderProgram) {
        if (target.eglSurface == EGL14.EGL_NO_SURFACE) {
            return
        }
        EGL14.eglQuerySurface(target.core.eglDisplay, target.eglSurface, EGL14.EGL_WIDTH, size, 0)
        val width = size[0]
        EGL14.eglQuerySurface(target.core.eglDisplay, target.eglSurface, EGL14.EGL_HEIGHT, size, 0)
        GLES20.glViewport(0, 0, width, size[0])
        frame.drawWithMatrix(service.textureId, service.transformMatrix, identity)
        target.swapBuffers()
    }
}
