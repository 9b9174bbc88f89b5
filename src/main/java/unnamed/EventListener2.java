/*
 * Callback contract that receives typed event data and a close notification.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(int type, Object data);

    void onClose();
}
