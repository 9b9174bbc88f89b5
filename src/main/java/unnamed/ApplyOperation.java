/*
 * Runs one stored drawing step. apply reads a text run, a renderer and an offset from concat at
 * positions 0, 1 and 2. It computes a layout with LayoutUtils, then has the renderer draw that
 * layout at the offset.
 */
package unnamed;

public final class ApplyOperation extends OperationBase {
    public static final ApplyOperation INSTANCE = new ApplyOperation(0, 3, 1);

    public ApplyOperation(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(
            TreeOwner concat,
            Applier maybeJoined,
            SlotWriter leafCrossCheck,
            RememberManager stableComp,
            ErrorContext tracked
    ) {
        // An entry stored in another order or of another type throws ClassCastException here.
        TextRun textRun = (TextRun) concat.get(0);
        Renderer drawable = (Renderer) concat.get(1);
        Offset offset = (Offset) concat.get(2);
        drawable.render(
                offset,
                LayoutUtils.computeLayout(
                        textRun,
                        offset,
                        leafCrossCheck,
                        null
                ),
                maybeJoined
        );
    }
}
