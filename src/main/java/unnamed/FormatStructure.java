// A date-time format structure (the shrunk build's copy of kotlinx-datetime's FormatStructure), as the format builders append it.
package unnamed;

public interface FormatStructure {
}
