/*
 * Wraps one PathBuilder and exposes it through several builder interfaces. Plain and alternative
 * structures are both appended to that same node, with nothing telling them apart. createEmpty
 * returns a new holder around a fresh PathBuilder constructed with byte 0.
 */
package unnamed;

public final class NodeHolder implements StructureBuilder, StructureAppender, AlternativeStructureAppender, FormatNodeOwner, EmptyBuilderFactory {
    public final PathBuilder node;

    public NodeHolder(PathBuilder node) {
        this.node = node;
    }

    @Override
    public final PathBuilder getNode() {
        return this.node;
    }

    @Override
    public final void addStructure(FormatStructure formatStructure0) {
        node.add(formatStructure0);
    }

    @Override
    public final void addAlternativeStructure(FormatStructure formatStructure0) {
        node.add(formatStructure0);
    }

    @Override
    public final StructureBuilder createEmpty() {
        return new NodeHolder(new PathBuilder((byte) 0));
    }
}
