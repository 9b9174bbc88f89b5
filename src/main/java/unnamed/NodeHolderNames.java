// The date-time format builder interfaces that NodeHolder implements, which no other file holds: its list of format
// structures (getNode), the structures and alternative structures it appends, and the empty builder of its own kind it
// makes. Only the members it overrides; which interface declares which member follows their names (inferred).
// NodeHolder's owner interface is FormatNodeOwner: the first commit calls it NodeOwner, the name of TimeRangeUpdate's
// owner (another class).
package unnamed;

interface StructureBuilder {
}

interface StructureAppender {
    void addStructure(FormatStructure structure);
}

interface AlternativeStructureAppender {
    void addAlternativeStructure(FormatStructure structure);
}

interface FormatNodeOwner {
    PathBuilder getNode();
}

interface EmptyBuilderFactory {
    StructureBuilder createEmpty();
}
