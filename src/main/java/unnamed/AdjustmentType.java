// The route type of OverlayAdjustment: a screen the back stack can hold.
package unnamed;

public interface AdjustmentType extends ScreenItem {
}
