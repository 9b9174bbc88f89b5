/*
 * Modifier node that releases its session controller when it is detached.
 */
package unnamed;

public final class ControllerSession extends ModifierNode {
    public SessionController controller;

    @Override
    public final void onDetach() {
        controller.release();
    }
}
