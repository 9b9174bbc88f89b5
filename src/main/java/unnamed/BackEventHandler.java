// What handles a system back event handed on by a BackCallbackAdapter (true when it was used).
package unnamed;

public interface BackEventHandler {
    boolean onBackPressed();
}
