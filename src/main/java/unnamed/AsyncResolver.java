// A Resolver that resolves the selection of a text in the background (ComposeLambda2 kind 20, API 28 and up) and then
// runs the handler it is given with the menu it fills.
package unnamed;

public interface AsyncResolver extends Resolver {
    /** Resolves selection (a packed text range) of text for menu; handler runs with the menu when done. */
    void resolveAsync(DualStore menu, String text, long selection, Object handler);
}
