/*
 * A Marker implementation with no members, so only its type matters.
 */
package unnamed;

public final class EmptyMarker2 implements Marker {
}
