// The lazy builder of ComposedTypeSpec's type arguments: one OBJECT descriptor per element, named
// "<type name>.<element name>" (kotlinx.serialization's EnumDescriptor builds its entries so).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TypeLoader implements Function0 {
    public final int count;
    public final String name;
    public final TypeSpec owner;

    public TypeLoader(int count, String name, TypeSpec owner) {
        this.count = count;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        TypeSpec[] types = new TypeSpec[count];
        for (int i = 0; i < count; i++) {
            types[i] = new TypeSpecBase(name + "." + owner.getElementName(i), null, 0, TypeModifier.OBJECT);
        }
        return types;
    }
}
