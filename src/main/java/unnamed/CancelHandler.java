// Handler told when a cancellable continuation is cancelled; it is the served kotlinx CancelHandler, invoke handing on to onCancel.
package unnamed;

public interface CancelHandler extends kotlinx.coroutines.CancelHandler {
    void onCancel(Throwable cause);

    @Override
    default void invoke(Throwable cause) {
        onCancel(cause);
    }
}
