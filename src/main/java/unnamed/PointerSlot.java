// The type of PointerFlagsState's eight slots, which it only holds (nothing sets or reads them); no file shows members.
package unnamed;

public interface PointerSlot {
}
