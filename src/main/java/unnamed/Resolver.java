// The text classification source of a text field's context menu (ComposeLambda2 kind 20): AsyncResolver is the one
// that resolves a selection in the background.
package unnamed;

public interface Resolver {
}
