// A type descriptor as the shrunk build carries kotlinx.serialization's SerialDescriptor: its name, its kind
// (modifier), the names of its elements and their own descriptors (type arguments). ComposedTypeSpec is one.
package unnamed;

public interface TypeSpec {
    String getName();

    ByteKeyedAction getModifier();

    int getElementCount();

    String getElementName(int index);

    TypeSpec getTypeArgument(int index);
}
