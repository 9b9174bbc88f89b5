package unnamed;

import com.dorsara.streamer.App;
import kotlin.jvm.functions.Function0;

/** Small factories of the app, told apart by kind. Kind 9 builds the application's component. */
public final class ValueWrapper implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public ValueWrapper(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // ---- kind 8: the HEVC VPS reader of the timecode SEI generator (VideoFormatConsumer) ----

    /** Kind 8: the BitStream the VPS is copied through. */
    public Object payload;

    public ValueWrapper(byte kind, boolean unused) {
        this.owner = null;
        this.kind = kind;
    }

    /**
     * Kind 8: passes profile_tier_level(1, maxSubLayersMinus1) of the VPS through: the general profile and level,
     * the sub-layers' profile/level present flag pairs, the alignment bits, and each present sub-layer profile and
     * level.
     */
    public final void writeBooleanPairs(int maxSubLayersMinus1) throws BitWriterException {
        BitStream bits = (BitStream) this.payload;
        // general profile space, tier, profile idc, compatibility and constraint flags (88 bits), level idc (8)
        bits.skipBits(88);
        bits.skipBits(8);
        boolean[] profilePresent = new boolean[maxSubLayersMinus1];
        boolean[] levelPresent = new boolean[maxSubLayersMinus1];
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            profilePresent[i] = bits.readBit() == 1;
            levelPresent[i] = bits.readBit() == 1;
        }
        if (maxSubLayersMinus1 > 0) {
            for (int i = maxSubLayersMinus1; i < 8; i++) {
                bits.readBits(2);
            }
        }
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            if (profilePresent[i]) {
                bits.skipBits(88);
            }
            if (levelPresent[i]) {
                bits.skipBits(8);
            }
        }
    }

    // ---- the request head writer (LambdaAdapter kind 4): header lines are written as HTTP/1.1 text ----

    /** The request head written so far: one "Name: value" line per header, each ended by CR LF. */
    public StringBuilder headLines;

    /** Writes one header line, "Name: value" and CR LF, to the request head. */
    public final void writeHeaderLine(String name, String value) {
        if (this.headLines == null) {
            this.headLines = new StringBuilder();
        }
        this.headLines.append(name).append(": ").append(value).append("\r\n");
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return new AppComponentImpl((App) this.owner);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
