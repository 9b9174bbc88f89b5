/*
 * Holds a single mutable boolean, enabled, which starts false.
 */
package unnamed;

public final class MutableFlag {
    public boolean enabled;
}
