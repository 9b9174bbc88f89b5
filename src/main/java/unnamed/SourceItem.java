// An item that an ItemSource2 hands out by position: nothing in the tree reads a member of it, so it is a plain type
// with no members.
package unnamed;

public interface SourceItem {
}
