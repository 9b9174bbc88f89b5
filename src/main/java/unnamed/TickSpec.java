/*
 * Tick spec whose shared default is built from 0, 0 and 3. Dispatching it only posts a
 * ScopeUpdater for the root scope through pathOutline.post, together with the outline's pending
 * value.
 */
package unnamed;

public final class TickSpec extends TickSpecBase {
    public static final TickSpec DEFAULT_SPEC;

    static {
        DEFAULT_SPEC = new TickSpec(0, 0, 3);
    }

    @Override
    public final void dispatch(TreeOwner treeOwner, RectSource rectLoader, OutlineState pathOutline, RootScope rootScope, DensityScale dp) {
        ScopeUpdater scopeUpdater = new ScopeUpdater(rootScope, pathOutline, (byte) 18);
        pathOutline.post(pathOutline.pending, scopeUpdater);
    }

    public TickSpec(int first, int second, int third) {
        super(first, second, third);
    }
}
