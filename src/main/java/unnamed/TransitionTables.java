/*
 * Builds once, at class load, a table of three transitions between the start and end anchors,
 * keyed by two anchor indices packed six bits apart.
 */
package unnamed;

public abstract class TransitionTables {

    public static final NodeFactory transitions;

    static {
        AnchorPoint start = Anchors.start;
        int startKey = start.index;
        SelfTransition selfTransition = new SelfTransition(start, start, 1);

        AnchorPoint end = Anchors.end;
        // The key is the target index shifted left by 6, OR the source index; indices 1 and 2
        // would give (2 << 6) | 1 = 129 for start to end, and indices must stay below 64 so the
        // fields do not overlap.
        int startToEndKey = (end.index << 6) | startKey;
        CrossAnchorTransition crossStartEnd = new CrossAnchorTransition(start, end, 0);

        int endToStartKey = (start.index << 6) | end.index;
        CrossAnchorTransition crossEndStart = new CrossAnchorTransition(end, start, 0);

        NodeFactory defaultNodeFactory = EasingDefaults.instance;
        NodeFactory nodeFactory = new NodeFactory();
        // Same formula with both sides equal gives the key of the start-to-start entry.
        nodeFactory.register(startKey | (startKey << 6), selfTransition);
        nodeFactory.register(startToEndKey, crossStartEnd);
        nodeFactory.register(endToStartKey, crossEndStart);
        transitions = nodeFactory;
    }
}
