/*
 * Value object carrying a camera id and a physical camera id, either of which may be null.
 * Equality and hashing both use exactly these two strings, and toString labels the value as a
 * Flip.
 */
package unnamed;

public final class DualCameraId extends ActionBase {
    public final String cameraId;
    public final String physicalCameraId;

    public DualCameraId(String str, String str2) {
        super((byte) 21);
        this.cameraId = str;
        this.physicalCameraId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DualCameraId)) {
            return false;
        }
        DualCameraId dualCameraId = (DualCameraId) obj;
        if (!Equality.areEqual(this.cameraId, dualCameraId.cameraId)) {
            return false;
        }
        return Equality.areEqual(this.physicalCameraId, dualCameraId.physicalCameraId);
    }

    @Override
    public final int hashCode() {
        String str = this.cameraId;
        // Null components hash as 0, so for cameraId null and physicalCameraId "x" the result is 0
        // * 31 + "x".hashCode().
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.physicalCameraId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Flip(cameraId=", this.cameraId, ", physicalCameraId=", this.physicalCameraId, ")");
    }
}
