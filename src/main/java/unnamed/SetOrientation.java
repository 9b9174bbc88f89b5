/*
 * A camera command that carries an orientation string and has value equality: two instances are
 * equal when their strings are equal, the hash is the string's hash, and toString gives
 * SetOrientation(orientation=...).
 */
package unnamed;

public final class SetOrientation extends ConcurrentCameraCommand {
    public final String orientation;

    public SetOrientation(String str) {
        this.orientation = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetOrientation) && this.orientation.equals(((SetOrientation) obj).orientation);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.orientation.hashCode();
    }

    @Override
    public String toString() {
        return AnchorType.concat("SetOrientation(orientation=", this.orientation, ")");
    }
}
