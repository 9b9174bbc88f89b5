/*
 * Abstract holder of an insertion-ordered map whose equality, hash and string form all come from
 * that map alone, so instances of different subclasses with equal maps compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        LinkedHashMap extras = ((CreationExtras) obj).extras;
        return this.extras.equals(extras);
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        String extras = this.extras.toString();
        return "CreationExtras(extras=" + extras + ')';
    }
}
