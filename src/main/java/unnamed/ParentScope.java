// The scope a labeled block of ComposableBlock2 (kind 2) is built in; the block only requires it to be there. Inferred:
// nothing in the tree builds kind 2 or names this scope, so it carries no members.
package unnamed;

public interface ParentScope {
}
