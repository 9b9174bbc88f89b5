// Small handlers chosen by kind (a merged class; other kinds are appended by their users). Kind 23 (ComposeLambda2
// kind 20, a copy of a Compose 1.9 text-selection internal): the step that puts a text field's own items into its
// context menu once the selection is resolved.
package unnamed;

public final class ResultHandler {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ResultHandler(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Kind 23: the field's own items for menu. The served Compose 1.8.2 has no context-menu builder and menu holds no
     * menu items, so nothing is added: the field's menu shows the served default items (cut, copy, paste, select all).
     */
    public void run(Object menu) {
        switch (kind) {
            default:
                break;
        }
    }
}
