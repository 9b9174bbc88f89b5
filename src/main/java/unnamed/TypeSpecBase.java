// Base of the generated type descriptors (kotlinx.serialization's PluginGeneratedSerialDescriptor): a name, an
// optional serializer and a fixed number of elements whose names are added in order.
package unnamed;

public class TypeSpecBase implements TypeSpec {
    public final String name;
    public final Object serializer;
    public final int elementCount;
    private final String[] names;
    private final TypeModifier modifier;
    private int added = -1;

    public TypeSpecBase(String name, Object serializer, int elementCount) {
        this(name, serializer, elementCount, TypeModifier.CLASS);
    }

    public TypeSpecBase(String name, Object serializer, int elementCount, TypeModifier modifier) {
        this.name = name;
        this.serializer = serializer;
        this.elementCount = elementCount;
        this.modifier = modifier;
        this.names = new String[elementCount];
        java.util.Arrays.fill(this.names, "[UNINITIALIZED]");
    }

    /** Names the next element; more names than elements throws ArrayIndexOutOfBoundsException. */
    public final void addElement(String elementName) {
        names[++added] = elementName;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public ByteKeyedAction getModifier() {
        return modifier;
    }

    @Override
    public final int getElementCount() {
        return elementCount;
    }

    @Override
    public final String getElementName(int index) {
        return names[index];
    }

    /** A plain descriptor knows no element descriptors. */
    @Override
    public TypeSpec getTypeArgument(int index) {
        throw new IndexOutOfBoundsException(name + " has no type argument " + index);
    }

    @Override
    public String toString() {
        return name;
    }
}
