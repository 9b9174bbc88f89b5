// Role interface of GroupingFormatter, the per-segment string settings (the served library's AddressSegmentParams has
// this role). No caller calls a member of it.
package unnamed;

public interface Cloneable2 {
}
