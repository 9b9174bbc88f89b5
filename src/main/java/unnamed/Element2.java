// Marker for the item type a Range2 copy is given.
package unnamed;

public interface Element2 {
}
