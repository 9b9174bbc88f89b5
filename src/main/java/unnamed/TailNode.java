package unnamed;

public final class TailNode extends ModifierNode {
    /**
     * True only between onAttach and onDetach.
     */
    public boolean linked;

    @Override
    public final void onAttach() {
        linked = true;
    }

    @Override
    public final void onDetach() {
        linked = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
