/*
 * Describes a named type with a fixed number of type arguments, whose specs a TypeLoader builds
 * lazily on first access. Equality and hashing combine the name with the type arguments, and
 * toString lists the elements after the name in parentheses.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.composablenames.CollectionsKt;

public final class ComposedTypeSpec extends TypeSpecBase {
    public final Lazy lazyTypes;
    public final TypeModifier colorScheme = TypeModifier.DEFAULT;

    public ComposedTypeSpec(String name, int typeArgumentCount) {
        super(name, null, typeArgumentCount);
        TypeLoader typeLoader = new TypeLoader(typeArgumentCount, name, this);
        // Nothing is loaded until getTypeArgument first reads the lazy value.
        this.lazyTypes = LazyKt.lazy(typeLoader);
    }

    @Override
    public final ByteKeyedAction getModifier() {
        return this.colorScheme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TypeSpec) {
            TypeSpec u = (TypeSpec) other;
            // Any TypeSpec can compare equal, not only this class, provided its modifier is the
            // DEFAULT one and its name and type arguments match.
            return u.getModifier() == TypeModifier.DEFAULT
                    && this.name.equals(u.getName())
                    && ObjectEquality.sameTypeArguments(ObjectEquality.typeArgumentsOf(this), ObjectEquality.typeArgumentsOf(u));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        NameIterator iterator1 = new NameIterator(this);
        int iter1Hash = 1;
        while (iterator1.hasNext()) {
            String str = (String) iterator1.next();
            // Null names add 0. With no names the inner hash stays 1, so the result is 31 * the
            // name's hash + 1.
            iter1Hash = 31 * iter1Hash + (str != null ? str.hashCode() : 0);
        }
        return 31 * result + iter1Hash;
    }

    @Override
    public final TypeSpec getTypeArgument(int index) {
        // An index outside the loaded array throws ArrayIndexOutOfBoundsException.
        return ((TypeSpec[]) this.lazyTypes.getValue())[index];
    }

    @Override
    public final String toString() {
        MultiIterable multiIterable = new MultiIterable(this, (byte) 2);
        return CollectionsKt.joinToString(multiIterable, ", ", this.name.concat("("), ")", null, 56);
    }
}
