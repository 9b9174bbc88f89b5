/*
 * Command value naming one guest by id; equality and hash code follow guestId, and toString
 * formats it through Errors.describe.
 */
package unnamed;

public final class SetConcurrentCameraGuest extends ConcurrentCameraCommand {
    public final String guestId;

    public SetConcurrentCameraGuest(String guestId) {
        this.guestId = guestId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // guestId is dereferenced here and in hashCode, so a null id throws
            // NullPointerException.
            return !(other instanceof SetConcurrentCameraGuest) ? false : guestId.equals(((SetConcurrentCameraGuest) other).guestId);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return guestId.hashCode();
    }

    @Override
    public String toString() {
        return Errors.describe("SetConcurrentCameraGuest(guestId=", guestId, ")");
    }
}
