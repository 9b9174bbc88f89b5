// Role interface of GroupingFormatter, the string writer of a series of address divisions (the served library's
// AddressDivisionWriter has this role). No caller calls a member of it.
package unnamed;

public interface Formattable {
}
