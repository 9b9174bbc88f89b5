// The kind of a TypeSpec (kotlinx.serialization's SerialKind): DEFAULT is an enum's (ComposedTypeSpec), CLASS a
// plain class's, OBJECT the kind of an enum entry's own descriptor.
package unnamed;

public final class TypeModifier extends ByteKeyedAction {
    public static final TypeModifier DEFAULT = new TypeModifier((byte) 0);
    public static final TypeModifier CLASS = new TypeModifier((byte) 1);
    public static final TypeModifier OBJECT = new TypeModifier((byte) 2);

    private TypeModifier(byte kind) {
        super(kind);
    }

    @Override
    public String toString() {
        return kind == 0 ? "ENUM" : kind == 1 ? "CLASS" : "OBJECT";
    }
}
