/*
 * Command that carries a protocol string; its equality, hash and text form are all based on that
 * string.
 */
package unnamed;

public final class SetEnhancedRtmpPacket extends CommandBase {
    public final String protocol;

    public SetEnhancedRtmpPacket(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SetEnhancedRtmpPacket) {
                SetEnhancedRtmpPacket that = (SetEnhancedRtmpPacket) other;
                // A null protocol throws NullPointerException here and in hashCode.
                if (this.protocol.equals(that.protocol)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.protocol.hashCode();
    }

    @Override
    public String toString() {
        String protocol = this.protocol;
        return AnchorType.concat("SetEnhancedRtmp(protocol=", protocol, ")");
    }
}
