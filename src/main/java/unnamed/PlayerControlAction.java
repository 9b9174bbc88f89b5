/*
 * Runs one player command on a PlayerViewModel, chosen by the opcode fixed at construction.
 * Opcodes 0 and 4 both call PlayerActions.launch. Opcodes 1, 2, 3 and 5 change the shared
 * GlobalState, and opcode 6 selects the current selection index on the connection's controller.
 * Any other opcode retries or dispatches the connection callback.
 */
package unnamed;

import kotlin.Unit;

public final class PlayerControlAction implements Action {
    public final byte opcode;
    public final PlayerViewModel viewModel;

    public PlayerControlAction(PlayerViewModel viewModel, byte id) {
        this.opcode = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        byte id = opcode;
        Unit response = Unit.INSTANCE;
        PlayerViewModel vm = viewModel;

        // Opcodes 0 and 4 return Unit, while every case that breaks, and the default case, returns
        // Boolean.TRUE.
        switch (id) {
            case 0:
                PlayerActions.launch(vm);
                return response;
            case 1:
                GlobalState globalState = vm.globalState;
                globalState.setPlaying(true);
                break;
            case 2:
                GlobalState globalState2 = vm.globalState;
                globalState2.setRecording(true);
                break;
            case 3:
                GlobalState globalState3 = vm.globalState;
                globalState3.reset();
                break;
            case 4:
                PlayerActions.launch(vm);
                return response;
            case 5:
                GlobalState globalState4 = vm.globalState;
                globalState4.stop();
                break;
            case 6:
                Constraint constraint = vm.connection.constraint;
                int targetIndex = vm.selection.index;
                constraint.owner.controller.select(targetIndex);
                break;
            default:
                ConnectionHolder conn = vm.connection;
                RetryPolicy scope = vm.retryPolicy;
                boolean flag = vm.skipCallback;

                // An inactive connection triggers a retry. An active one dispatches its callback
                // only when skipCallback is false and a callback is set; otherwise nothing
                // happens.
                if (!conn.isActive()) {
                    RetryPolicy.retry(scope);
                } else if (!flag) {
                    ConnectionCallback callback = conn.callback;
                    if (callback != null) {
                        ((ConnectionCallbackImpl) callback).dispatch();
                    }
                }
                return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }
}
