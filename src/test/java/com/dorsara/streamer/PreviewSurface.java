/*
 * Plays the window's part for the main screen's preview. show hands this holder to each callback
 * registered on the activity's surface view, first as created and then as changed to 1280 by 720.
 * hide reports it destroyed. The callbacks come from Robolectric's fake holder for that view, so
 * the activity's own listener is what reacts. Only the surface and its frame carry data; the other
 * holder methods do nothing.
 */
package com.dorsara.streamer;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.Shadows;

/** The main screen's preview surface as the window gives it: a surface of the preview's size. */
final class PreviewSurface implements SurfaceHolder {
    /**
     * Backed by a fresh SurfaceTexture, so getSurface hands out one object for the holder's whole
     * life.
     */
    private final Surface surface = new Surface(new SurfaceTexture(false));

    /** The window creates the preview's surface: the screen binds to its service. */
    void show(StreamerActivity activity) {
        for (SurfaceHolder.Callback callback : callbacks(activity)) {
            callback.surfaceCreated(this);
            // Same size as getSurfaceFrame reports, so the two sizes a callback can read agree.
            callback.surfaceChanged(this, PixelFormat.RGBA_8888, 1280, 720);
        }
    }

    /** The window takes the preview's surface away. */
    void hide(StreamerActivity activity) {
        for (SurfaceHolder.Callback callback : callbacks(activity)) {
            callback.surfaceDestroyed(this);
        }
    }

    private static Iterable<SurfaceHolder.Callback> callbacks(StreamerActivity activity) {
        return Shadows.shadowOf(activity.getBinding().getSurfaceView()).getFakeSurfaceHolder().getCallbacks();
    }

    @Override public void addCallback(Callback callback) { }
    @Override public void removeCallback(Callback callback) { }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) { }
    @Override public void setFixedSize(int width, int height) { }
    @Override public void setSizeFromLayout() { }
    @Override public void setFormat(int format) { }
    @Override public void setKeepScreenOn(boolean screenOn) { }
    @Override public Canvas lockCanvas() { return null; }
    @Override public Canvas lockCanvas(Rect dirty) { return null; }
    @Override public void unlockCanvasAndPost(Canvas canvas) { }
    @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 1280, 720); }
    @Override public Surface getSurface() { return surface; }
}
