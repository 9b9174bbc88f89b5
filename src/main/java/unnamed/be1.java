/*
 * Extends ListenerHost with one operation that attaches a ListenerCallback to the implementer.
 */
package unnamed;

public interface be1 extends ListenerHost {
   void attachListener(ListenerCallback listener);
}
