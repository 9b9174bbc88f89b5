/*
 * Joins ValueHolder6 and Observable into one type and declares nothing more.
 */
package unnamed;

public interface DataSource extends ValueHolder6, Observable {
}
