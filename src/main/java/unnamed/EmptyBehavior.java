/*
 * Final StreamerBuilder subclass that adds no members or overrides.
 */
package unnamed;

public final class EmptyBehavior extends StreamerBuilder {
}
