/*
 * Mutable public record with no behavior that groups two views with their parent, helper objects,
 * edge positions, gravity, state flags and a saved Bundle for other code to fill.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class SlotState {
    public View primaryView;
    public SlotParent parent;
    public View secondaryView;

    public SlotTransition transition;
    public int right;
    public int left;
    public SlotListener listener;
    public int top;
    public SlotAnimator animator;
    public byte gravity;

    public boolean focused;
    public boolean pressed;
    public boolean enabled;
    public boolean selected;
    public boolean visible;
    public Bundle savedState;
}
