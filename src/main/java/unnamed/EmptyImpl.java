/*
 * Implements Event2 with no fields or methods, so an instance carries no data.
 */
package unnamed;

public final class EmptyImpl implements Event2 {
}
