/*
 * Adds no members; it only gives ListenerHost another type name.
 */
package unnamed;

public interface StateSource extends ListenerHost {}
