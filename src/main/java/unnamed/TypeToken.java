/*
 * Wraps a reflective Type in canonical form and caches its raw class and hash. Equality compares
 * canonical types, and toString formats the type.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class rawType;
    public final Type type;
    public final int hash;

    public TypeToken(Type type) {
        // A null type throws NullPointerException; the hash is computed once from the canonical
        // type.
        this.type = ObjectEquality.canonicalize(Objects.requireNonNull(type));
        this.rawType = ObjectEquality.rawTypeOf(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && ObjectEquality.typesEqual(this.type, ((TypeToken) other).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return ObjectEquality.typeToString(this.type);
    }
}
