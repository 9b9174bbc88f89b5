// The receiver of a labeled block's content (ComposableBlock2 kind 2): handed on unchanged to the content and to
// LabeledContentRenderer. Inferred: nothing in the tree builds kind 2 or names this scope, so it carries no members.
package unnamed;

public interface ChildScope {
}
