/*
 * Plain holder for one frame descriptor within a format: its index, width, height and default
 * frame interval, each stored exactly as passed.
 */
package com.dorsara.libuvccamera;

public class UvcFrameDesc {
    public int bFrameIndex;
    public int wWidth;
    public int wHeight;
    public int dwDefaultFrameInterval;

    public UvcFrameDesc(int frameIndex, int width, int height, int interval) {
        bFrameIndex = frameIndex;
        wWidth = width;
        wHeight = height;
        dwDefaultFrameInterval = interval;
    }
}
