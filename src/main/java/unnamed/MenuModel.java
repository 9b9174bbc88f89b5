// An item of a selectable list menu; declares no members.
package unnamed;

public interface MenuModel {
}
