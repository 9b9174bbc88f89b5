/*
 * A mutable holder that pairs a name with a boolean value.
 */
package unnamed;

public final class NamedToggle {
    public String name;
    public boolean value;
}
