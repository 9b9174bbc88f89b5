/*
 * Immutable focus setting made of a mode and a distance, passing byte 21 to its ByteKeyedAction
 * parent. Equality and hashing cover both fields.
 */
package unnamed;

public final class FocusParams extends ByteKeyedAction {
    public final int focusMode;
    public final float focusDistance;

    public FocusParams(int focusMode, float focusDistance) {
        super((byte) 21);
        this.focusMode = focusMode;
        this.focusDistance = focusDistance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusParams)) {
            return false;
        }
        FocusParams focus = (FocusParams) obj;
        if (focusMode != focus.focusMode) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Float.compare(focusDistance, focus.focusDistance) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(focusDistance) + (Integer.hashCode(focusMode) * 31);
    }

    @Override
    public final String toString() {
        return "Focus(focusMode=" + focusMode + ", focusDistance=" + focusDistance + ")";
    }
}
