/*
 * Asks whether a menu item may be selected, and sets its selection.
 */
package unnamed;

public interface ItemSelectionCallback {
    public abstract boolean canSelect(MenuModel videoListItem);
    public abstract void setItemSelected(MenuModel videoListItem, boolean z);
}
