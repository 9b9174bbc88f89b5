// Told when the editor's input method closes a HandwritingGestureBase connection (the text-input session drops it then).
package unnamed;

public interface HandwritingCallback {
    void onConnectionClosed(HandwritingGestureBase connection);
}
