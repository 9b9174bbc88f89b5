/*
 * Callback over a view holder (host) and its node (owner), chosen by kind. Kind 0 refreshes the
 * layout, flags the compose owner for layout, and re-sends window insets if the view moved on
 * screen or changed size. Kind 1 registers host and node in both maps of the owner's views
 * handler, adds host there with an accessibility delegate, and places the wrapped view inside
 * host. Any other kind only refreshes the layout.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import kotlin.Unit;

public final class MeasureLayoutLambda implements OneArgFunction {
    public final byte kind;
    public final InsetsHost host;
    public final ComposeConstants owner;

    public MeasureLayoutLambda(InsetsHost host, ComposeConstants owner, byte kind) {
        this.kind = kind;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        Unit result = Unit.INSTANCE;
        ComposeConstants owner = this.owner;
        InsetsHost host = this.host;
        switch (this.kind) {
            case 0:
                {
                    NodeCoordinates coordinates = (NodeCoordinates) it;
                    HolderLayout.updateLayout(host, owner);
                    ((ComposeNode) host.composeOwner).layoutRequested = true;
                    // location serves both as the saved previous position and as the buffer
                    // getLocationOnScreen writes into, so the old x and y must be copied out
                    // first.
                    int[] location = host.location;
                    int previousX = location[0];
                    int previousY = location[1];
                    View view = host.view;
                    view.getLocationOnScreen(location);
                    long previousSize = host.size;
                    // The new size is stored on host before the comparison, so the next call
                    // compares against it.
                    long newSize = host.size = coordinates.getSize();
                    InsetsSnapshot insets = host.insets;
                    // Re-dispatch insets when the holder moved or was resized.
                    if (insets != null && (previousX != location[0] || previousY != location[1] || !IntSizes.equal(previousSize, newSize))) {
                        WindowInsets windowInsets = host.insetsFor(insets).toWindowInsets();
                        if (windowInsets != null) {
                            view.dispatchApplyWindowInsets(windowInsets);
                        }
                    }
                    return result;
                }
            case 1:
                {
                    View view = host.view;
                    NodeOwner nodeOwner = (NodeOwner) it;
                    ComposeNode composeView;
                    // A node owner that is not a ComposeNode skips registration, but the view is
                    // still added to host below.
                    if (nodeOwner instanceof ComposeNode) {
                        composeView = (ComposeNode) nodeOwner;
                    } else {
                        composeView = null;
                    }

                    if (composeView != null) {
                        composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(host, owner);
                        composeView.getAndroidViewsHandler$ui().addView(host);
                        composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(owner, host);
                        host.setImportantForAccessibility(1);
                        ViewAccessibility.setDelegate(host, new NodeAccessibilityDelegate(composeView, owner, composeView));
                    }

                    // The parent check keeps a repeat call from adding the view to host a second
                    // time.
                    if (view.getParent() != host) {
                        host.addView(view);
                    }

                    return result;
                }
            default:
                {
                    DrawingScope scope = (DrawingScope) it;
                    HolderLayout.updateLayout(host, owner);
                    return result;
                }
        }
    }
}
