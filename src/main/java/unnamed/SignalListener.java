// Listener told by a SignalHolder (DispatchRunnable2's default kind) when it is attached while the holder is not ready.
package unnamed;

public interface SignalListener {
    void onSignal(SignalHolder holder);
}
