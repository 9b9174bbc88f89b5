// Per-output scales of one camera (FrameInfo.mainInfo/subInfo/extraInfo): which of them differs from 1 picks how drawLayer scales the picture.
package unnamed;

public final class SizeInfo {
    public final byte kind;
    public float scale = 1.0f;
    public float scaleRotated = 1.0f;
    public float scaleSwapped = 1.0f;
    public float scaleFlipped = 1.0f;

    public SizeInfo(byte kind) {
        this.kind = kind;
    }
}
