// Runnable that a view's handler runs for ActionModeInvalidator's change executor: kind 2 runs the posted action on the view's thread.
package unnamed;

public final class PostedAction implements Runnable {
    public final Object target;
    public final byte kind;

    public PostedAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Inferred from ActionModeInvalidator kind 0, the only caller: it posts the action it could not run inline.
        ((kotlin.jvm.functions.Function0<?>) target).invoke();
    }
}
