/*
 * Singleton mutable property reference to OffsetFields.offsetIsNegative. get returns the Boolean
 * field as is. set casts the value to Boolean, so null is stored while any non-Boolean value
 * throws ClassCastException.
 */
package unnamed;

public final class OffsetIsNegativeProperty extends MutablePropertyRef {
    public static final OffsetIsNegativeProperty INSTANCE = new OffsetIsNegativeProperty(OffsetFields.class, "offsetIsNegative", "getOffsetIsNegative()Ljava/lang/Boolean;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((OffsetFields) receiver).offsetIsNegative;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((OffsetFields) receiver).offsetIsNegative = (Boolean) value;
    }

    public OffsetIsNegativeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
