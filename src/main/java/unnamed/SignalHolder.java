// A signal source that a listener attaches to (DispatchRunnable2's default kind): until it is ready, an attached
// listener is kept and told at once.
package unnamed;

public class SignalHolder {
    public boolean ready;
    public SignalListener listener;
}
