/*
 * Value type holding one camera id string. Two instances are equal when their ids match, the hash
 * is the id's hash, and toString gives CameraFront(id=...).
 */
package unnamed;

public final class CameraFront extends CodecProfileLabel {

    public final String id;

    public CameraFront(String str) {
        this.id = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CameraFront && ObjectEquality.areEqual(this.id, ((CameraFront)obj).id);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return AnchorType.wrap("CameraFront(id=", this.id, ")");
    }
}
