/*
 * Per-camera frame listener of a concurrent camera source that also composes the final picture.
 * Each instance owns one camera's SurfaceTexture, texture id, transform matrix and shader, and the
 * owner keeps the instances in pipRenderers and renderers2. When a camera delivers a frame,
 * onFrameAvailable marks it ready. Once both cameras of the current layout are ready, it latches
 * their textures and draws the combined frame to each target the owner has: main, record, low,
 * tuner and an optional mixer target. drawWithViewport places one camera's tile inside a target.
 * The owner's frame counter, timestamps and switchPending flag are shared by all listeners.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.util.Log;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final ConcurrentVideoSource owner2;
    public String label;
    public boolean presentationTimeEnabled;
    public boolean mirror;
    public GlShaderProgram renderer;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public final float[] transformMatrix;
    public Size2 previewSize;
    /**
     * Set by onFrameAvailable and cleared once the texture has been latched. Rendering waits until
     * both active cameras have it set.
     */
    public boolean frameAvailable;

    public VideoFrameListener(ConcurrentVideoSource owner) {
        owner2 = owner;
        transformMatrix = new float[16];
    }

    /**
     * While recording, the owner's orientation is used. Otherwise it returns 90 when the main
     * window is wider than it is tall, and 0 when it is not or no main window exists.
     */
    public final int getRotationDegrees(boolean recording) {
        if (recording) {
            return owner2.orientation;
        }
        Size2 previewMatchingWindowSize = (Size2) owner2.windowMap.get(StreamType.MAIN);
        return previewMatchingWindowSize != null && previewMatchingWindowSize.width > previewMatchingWindowSize.height ? 90 : 0;
    }

    /**
     * Tile 0 fills the target; every other tile is half width and half height. For a 1920x1080
     * target, tile 1 is at (960, 0) with size 960x540. With rotation 90, tiles 2 and 3 sit side by
     * side at (0, 270) and (960, 270); otherwise they stack at (480, 540) and (480, 0), each
     * 960x540.
     */
    public final void drawWithViewport(int index, int width, int height, boolean recording) {
        int rotationDegrees = getRotationDegrees(recording);
        boolean isPortrait = rotationDegrees == 90;
        int x;
        int y;
        int w;
        int h;
        if (index != 0) {
            w = width / 2;
            h = height / 2;
        } else {
            w = width;
            h = height;
        }

        // Tiles 2 and 3 are centered along the axis that is not split
        if (index == 2 || index == 3) {
            if (isPortrait) {
                x = 0;
                y = (height - h) / 2;
            } else {
                x = (width - w) / 2;
                y = 0;
            }
        } else {
            x = 0;
            y = 0;
        }

        switch (index) {
            case 1:
                x = width / 2;
                break;
            case 2:
                if (!isPortrait) {
                    y = height / 2;
                }
                break;
            case 3:
                if (isPortrait) {
                    x = width / 2;
                }
                break;
        }

        GLES20.glViewport(x, y, w, h);
        if (renderer != null) {
            // Mirroring applies only when this camera mirrors, the owner is active, and the draw
            // is not for recording.
            boolean mirrorFront = mirror && owner2.active;
            renderer.drawSwappedScaled(!recording && mirrorFront, textureId, transformMatrix, rotationDegrees, 1f);
        }
    }

    public final void applyCustomColor(int customColor) {
        // Does nothing for a camera that has no shader.
        if(renderer != null) renderer.program.setUniform(customColor, "uColorCustom");
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Set before the checks so the frame is remembered even when this call cannot render; the
        // partner camera's next callback can then render it.
        frameAvailable = true;

        ConcurrentVideoSource owner = owner2;
        HashMap streamMap = owner.windowMap;
        HashMap targetMap = owner.targetMap;
        ConcurrentHashMap listenerMap = owner.renderers2;
        ConcurrentCameraMode layoutMode = owner.layoutMode;
        VideoFrameListener[] listeners = owner.pipRenderers;
        // If the owner is shutting down or has no EGL core, nothing is drawn and the frame flag
        // stays set.
        if (!owner.shuttingDown && owner.eglCore != null) {
            if (owner.switchPending) {
                // Swap both camera pairs once, as requested
                VideoFrameListener temp = listeners[0];
                // The swap edits the owner's shared array, so later frames keep the new order.
                listeners[0] = listeners[1];
                listeners[1] = temp;
                temp = listeners[2];
                listeners[2] = listeners[3];
                listeners[3] = temp;
                owner.switchPending = false;
            }

            // Picture-in-picture uses slots 0 and 1; other layouts use slots 2 and 3. Nothing
            // renders until both slots of the layout have a frame.
            int frameIndex = layoutMode == ConcurrentCameraMode.PICTURE_IN_PICTURE ? 0 : 2;
            int mainIndex = layoutMode == ConcurrentCameraMode.PICTURE_IN_PICTURE ? 1 : 3;
            if (listeners[frameIndex].frameAvailable && listeners[mainIndex].frameAvailable) {
                String visibleRendererId = owner.forcedCameraId;
                // When a forced camera id is set, its renderer is passed to every drawFrame call
                // and receives the color uniform in place of the pair.
                VideoFrameListener activelyVisibleRenderer = visibleRendererId != null
                        ? (VideoFrameListener) listenerMap.get(visibleRendererId) : null;
                RenderTarget mainTarget = (RenderTarget) targetMap.get(StreamType.MAIN);
                Size2 mainWindowSize = (Size2) streamMap.get(StreamType.MAIN);
                // Without a main target and window size, the frame flags stay set, so the next
                // callback tries again.
                if (mainTarget != null && mainWindowSize != null) {
                    mainTarget.makeCurrent();
                    // When renderPendingShader returns true, every camera with a shader receives
                    // its preview size. previewSize must therefore be set for any camera that has
                    // a renderer.
                    if (owner.renderPendingShader()) {
                        for (VideoFrameListener cameraRenderer : (Collection<VideoFrameListener>) listenerMap.values()) {
                            if (cameraRenderer.renderer != null) {
                                GlShaderProgram prog = cameraRenderer.renderer;
                                Size2 previewSize2 = cameraRenderer.previewSize;
                                prog.program.setUniform(previewSize2.width, "uCamWidth");
                                prog.program.setUniform(previewSize2.height, "uCamHeight");
                            }
                        }
                    }

                    // Counts rendered frames; its parity decides below whether the low stream is
                    // drawn.
                    owner.timestampOffset++;

                    // Latches each slot's newest image and transform. A slot with presentation
                    // time enabled also stamps the camera timestamp, in nanoseconds, onto the main
                    // EGL surface, the image renderer and owner.startTime. Each latched slot has
                    // its flag cleared for the next pair.
                    for (int index : layoutMode == ConcurrentCameraMode.PICTURE_IN_PICTURE ? owner.firstSlots : owner.secondSlots) {
                        SurfaceTexture oesTexture = listeners[index].surfaceTexture;
                        oesTexture.updateTexImage();
                        oesTexture.getTransformMatrix(listeners[index].transformMatrix);
                        if (listeners[index].presentationTimeEnabled) {
                            long timestampNs = oesTexture.getTimestamp();
                            if (owner.imageRenderer != null) owner.imageRenderer.setTimestamp(timestampNs);
                            EGLExt.eglPresentationTimeANDROID((EGLDisplay) mainTarget.core.eglDisplay, mainTarget.eglSurface,
                                    timestampNs);
                            owner.startTime = timestampNs;
                        }
                        listeners[index].frameAvailable = false;
                    }
                    owner.frameCount = System.nanoTime();

                    boolean applyGrayscaleToReplacement = !owner.mirrored;
                    boolean applyGrayscaleToPipStreams = !owner.flipped;
                    // The main and record passes use extensionFlags as the color uniform; later
                    // passes switch to textureType.
                    int colorSelectorIndex = owner.extensionFlags;
                    if (activelyVisibleRenderer != null) {
                        activelyVisibleRenderer.applyCustomColor(colorSelectorIndex);
                    } else {
                        listeners[frameIndex].applyCustomColor(colorSelectorIndex);
                        listeners[mainIndex].applyCustomColor(colorSelectorIndex);
                    }

                    owner.drawFrame(mainTarget, mainWindowSize, frameIndex, mainIndex,
                            activelyVisibleRenderer, 1, applyGrayscaleToReplacement, true, false);

                    // The main target is encoded here only when there is no separate render
                    // target; otherwise the mixer block below encodes that target instead.
                    if (owner.renderTarget == null) {
                        owner.encodeFrame(mainTarget, false);
                    }

                    RenderTarget recordTarget = (RenderTarget) targetMap.get(StreamType.RECORD);
                    Size2 recordWindowSize = (Size2)streamMap.get(StreamType.RECORD);
                    VideoEncoder videoEncoder = (VideoEncoder) owner.textureBindings.get(StreamType.RECORD);
                    if (recordTarget != null && recordWindowSize != null && videoEncoder != null) {
                        boolean recording = videoEncoder.syncRequested;

                        // Record output is scaled by the ratio of the heights: a 720-high record
                        // window under a 1080-high main window gives 0.6667, and equal heights
                        // give 1.
                        float stop = recordWindowSize.height != mainWindowSize.height ? (float)recordWindowSize.height / mainWindowSize.height : 1;
                        owner.drawFrame(recordTarget, recordWindowSize, frameIndex, mainIndex,
                                activelyVisibleRenderer, stop, true, recording, false);
                    }

                    colorSelectorIndex = owner.textureType;
                    if (activelyVisibleRenderer != null) {
                        activelyVisibleRenderer.applyCustomColor(colorSelectorIndex);
                    } else {
                        listeners[frameIndex].applyCustomColor(colorSelectorIndex);
                        listeners[mainIndex].applyCustomColor(colorSelectorIndex);
                    }

                    RenderTarget lowTarget = (RenderTarget) targetMap.get(StreamType.LOW);
                    Size2 lowWindowSize = (Size2)streamMap.get(StreamType.LOW);
                    // At half rate the low stream only gets every other frame
                    boolean publishLow = !owner.recording || (owner.timestampOffset & 1) != 0L;
                    // While recording, only odd counts draw the low stream, so counts 1, 3 and 5
                    // publish while 2 and 4 skip. When not recording, every frame is drawn.
                    if (lowTarget != null && lowWindowSize != null && publishLow) {
                        owner.drawFrame(lowTarget, lowWindowSize, frameIndex, mainIndex,
                                activelyVisibleRenderer, 1, applyGrayscaleToPipStreams, false,
                                false);
                    }

                    RenderTarget shareTarget = (RenderTarget) targetMap.get(StreamType.TUNER);
                    Size2 shareWindowSize = (Size2)streamMap.get(StreamType.TUNER);
                    if (shareTarget != null && shareWindowSize != null) {
                        // The tuner pass is the only one that sets the last drawFrame flag to
                        // true.
                        owner.drawFrame(shareTarget, shareWindowSize, frameIndex, mainIndex,
                                activelyVisibleRenderer, 1, applyGrayscaleToPipStreams, false,
                                true);
                    }

                    // The mixer target is cleared and redrawn. It shows either the forced camera
                    // at full size, or both active cameras in their tiles with recording set, so
                    // orientation comes from the owner and no mirroring applies. The cameras are
                    // drawn only when applyGrayscaleToPipStreams is true. The viewport is then
                    // reset to the full target before the scale update, the encode and the buffer
                    // swap.
                    if (owner.renderTarget != null && owner.outputSurfaceHolder != null) {
                        owner.renderTarget.makeCurrent();
                        Size2 mixerWindowSize = owner.outputSurfaceHolder;
                        int videoMixerWidth = mixerWindowSize.width;
                        int videoMixerHeight = mixerWindowSize.height;
                        VideoStreamBase.clearScreen();
                        if (applyGrayscaleToPipStreams) {
                            if (activelyVisibleRenderer != null) {
                                activelyVisibleRenderer.applyCustomColor(owner.textureType);
                                GLES20.glViewport(0, 0, videoMixerWidth, videoMixerHeight);
                                GlShaderProgram prog = activelyVisibleRenderer.renderer;
                                if (prog != null) {
                                    prog.drawSwappedScaled(false, activelyVisibleRenderer.textureId,
                                            activelyVisibleRenderer.transformMatrix,
                                            activelyVisibleRenderer.getRotationDegrees(true), 1);
                                }
                            } else {
                                listeners[frameIndex].applyCustomColor(owner.textureType);
                                listeners[mainIndex].applyCustomColor(owner.textureType);
                                listeners[frameIndex].drawWithViewport(frameIndex, videoMixerWidth, videoMixerHeight, true);
                                listeners[mainIndex].drawWithViewport(mainIndex, videoMixerWidth, videoMixerHeight, true);
                            }
                        }

                        GLES20.glViewport(0, 0, videoMixerWidth, videoMixerHeight);

                        owner.updatePreviewScale(videoMixerWidth, videoMixerHeight);

                        owner.encodeFrame(owner.renderTarget, false);
                        owner.renderTarget.swapBuffers();
                    }
                }
            }
        } else {
            // Reached only when the owner is shutting down or has no EGL core.
            Log.d("VideoListenerConcurrent", "Skipping drawFrame after shutdown");
        }
    }
}
