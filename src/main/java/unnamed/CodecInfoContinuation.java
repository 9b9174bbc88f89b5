/*
 * Keeps a suspended BitrateModeTable.resolveCodecProfile call resumable by storing codec info,
 * name, result and the state label between suspensions.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoContinuation extends ContinuationBase {
    public MediaCodecInfo codecInfo;
    public String codecName;
    public Object result;
    public int label;
    public final BitrateModeTable owner;

    public CodecInfoContinuation(BitrateModeTable owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label keep the state that
        // resolveCodecProfile resumes from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCodecProfile(null, null, null, this);
    }
}
