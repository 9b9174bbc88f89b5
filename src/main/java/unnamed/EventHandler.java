/*
 * A Disposable that also accepts each Event passed to onEvent.
 */
package unnamed;

public interface EventHandler extends Disposable {
    void onEvent(Event event);
}
