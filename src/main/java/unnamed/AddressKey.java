/*
 * Identifies an address only by its AddressType. The key carries no IP address, and its equality
 * check, hash and text form all come from the type alone.
 */
package unnamed;

import inet.ipaddr.IPAddress;

import java.util.Objects;

public abstract class AddressKey implements dt1 {
    public final AddressType type;

    /**
     * Any two AddressKey instances match when their types compare equal with ==, whatever their
     * subclass. Anything that is not an AddressKey fails.
     */
    @Override
    public final boolean sameAs(dt1 other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AddressKey) {
            AddressKey addressKey = (AddressKey) other;
            if (type == addressKey.type) {
                return true;
            }
        }
        return false;
    }

    public AddressKey(AddressType addressType) {
        this.type = addressType;
    }

    @Override
    public final IPAddress getAddress() {
        return null;
    }

    @Override
    public final AddressType getType() {
        return this.type;
    }

    /**
     * Objects.hashCode gives 0 when type is null.
     */
    @Override
    public final int computeHash() {
        return Objects.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.type);
    }
}
