// A media type parameter (name=value), as MediaType lists and writes them.
package unnamed;

/**
 * A media type parameter held as a name and a value, compared by value: two parameters are equal
 * when both their names and their values match.
 */
public final class Parameter {
    public final String name;
    public final String value;

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Parameter)) return false;
        Parameter p = (Parameter) other;
        return ObjectEquality.areEqual(name, p.name) && ObjectEquality.areEqual(value, p.value);
    }

    @Override
    public int hashCode() {
        // A null name or value makes this throw a NullPointerException; for example, name "a" (97)
        // and value "b" (98) hash to 97*31+98 = 3105.
        return name.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "Parameter(name=" + name + ", value=" + value + ')';
    }
}
