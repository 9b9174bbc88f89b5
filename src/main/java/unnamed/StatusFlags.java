/*
 * Holds three boolean loss flags, a threshold that starts at 65, a fixed enabled flag and a
 * replaceable listener. hasAnyFlag tests the three flags, and describeFlags lists the set ones as
 * short codes.
 */
package unnamed;

public final class StatusFlags {
    public boolean audioFocusLost;
    public boolean audioEffectLost;
    public boolean waitingBlockLost;
    public int threshold = 65;
    public final boolean enabled;
    public ColorCorrectionSettings listener;

    public StatusFlags(boolean enabled, ColorCorrectionSettings listener) {
        this.enabled = enabled;
        this.listener = listener;
    }

    public final boolean hasAnyFlag() {
        return this.audioFocusLost || this.audioEffectLost || this.waitingBlockLost;
    }

    public final String describeFlags() {
        StringBuilder result = new StringBuilder();
        if (this.audioFocusLost) {
            result.append("AFL ");
        }
        if (this.audioEffectLost) {
            result.append("AEL ");
        }
        if (this.waitingBlockLost) {
            result.append("WBL ");
        }
        // Each code is added with a trailing space that trim removes. Example: only AEL and WBL
        // set gives "AEL WBL".
        return result.toString().trim();
    }
}
