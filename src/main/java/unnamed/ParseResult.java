// Base of the results a parser gives back (e.g. ParsedListResult); declares no members.
package unnamed;

public abstract class ParseResult {
}
