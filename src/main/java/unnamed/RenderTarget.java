package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL surface of an EglCore that frames are drawn to: a window surface on a Surface (a
 * preview view or an encoder input), or, when offscreen, a 1x1 pbuffer that only gives the GL
 * thread a current context.
 */
public final class RenderTarget {
    public final EglCore core;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public RenderTarget(EglCore core, Surface surface, boolean offscreen) {
        this.core = core;
        if (offscreen) {
            int[] attribs = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
            this.eglSurface = EGL14.eglCreatePbufferSurface(core.eglDisplay, core.eglConfig, attribs, 0);
            EglCore.checkEglError("eglCreatePbufferSurface");
        } else {
            if (surface == null) {
                throw new IllegalArgumentException("a window render target needs a surface");
            }
            int[] attribs = {EGL14.EGL_NONE};
            this.eglSurface = EGL14.eglCreateWindowSurface(core.eglDisplay, core.eglConfig, surface, attribs, 0);
            EglCore.checkEglError("eglCreateWindowSurface");
        }
        if (this.eglSurface == null || this.eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("surface was null");
        }
    }

    /** Makes the core's context current on this thread with this surface for drawing and reading. */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(this.core.eglDisplay, this.eglSurface, this.eglSurface, this.core.eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /** Posts the drawn frame to the surface. Returns false when EGL refused (surface gone). */
    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(this.core.eglDisplay, this.eglSurface);
    }

    /** Destroys the EGL surface; the Surface itself stays with its owner. */
    public void release() {
        if (this.eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(this.core.eglDisplay, this.eglSurface);
            this.eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
