/*
 * Plain holder for one video format: its UVC descriptor subtype, its format index and the frame
 * descriptors it offers, each stored exactly as passed.
 */
package com.dorsara.libuvccamera;

public class UvcFormatDesc {
    public int bDescriptorSubtype;
    public int bFormatIndex;
    public UvcFrameDesc[] frameDescs;

    public UvcFormatDesc(int subtype, int formatIndex, UvcFrameDesc[] frameDescs) {
        bDescriptorSubtype = subtype;
        bFormatIndex = formatIndex;
        this.frameDescs = frameDescs;
    }
}
