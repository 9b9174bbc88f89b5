/*
 * Shrinks window insets and layout inset pairs by the gap between a host view's content and the
 * host's edges, so content already offset inside the host does not get the same inset again. The
 * kind byte picks the host. Kind 0 treats host as an InsetsHost whose owner's controls hold a
 * Renderer. Any other kind treats it as a ScrollContainer whose first child is the content. Both
 * overrides return their input unchanged when there is no gap or the branch's precondition fails,
 * and build a new value otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsApplier extends InsetsListener
{
    /**
     * Selects the branch in both overrides; it must match the real type of host, or the casts
     * fail.
     */
    public final byte kind;
    public final ViewGroup host;

    public InsetsApplier(ViewGroup host, byte kind)
    {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(final InsetsCompat compat, final List typeInfo)
    {
        // Starts as the incoming insets, so a branch that makes no change returns the input object
        // itself.
        Object compat2 = compat;
        switch(kind)
        {
        case 0:
            final InsetsHost host = (InsetsHost)this.host;
            compat2 = host.applyInsets(compat);
            break;

        default:
            // Skipped once the container reports insetsApplied. Each gap is the child's offset
            // from a container edge, clamped to zero: a child spanning 0,24 to 1080,2000 in a 1080
            // by 2200 container gives 0, 24, 0, 200.
            ScrollContainer scrollContainer = (ScrollContainer)this.host;
            if(!scrollContainer.insetsApplied)
            {
                int left, top, right, bottom;
                View scrollContent = scrollContainer.getChildAt(0);
                {
                    left = scrollContent.getLeft();
                    top = scrollContent.getTop();
                    right = scrollContent.getRight();
                    bottom = scrollContent.getBottom();
                    int width = scrollContainer.getWidth();
                    int height = scrollContainer.getHeight();

                    left = Math.max(0, left);
                    top = Math.max(0, top);
                    right = Math.max(0, width - right);
                    bottom = Math.max(0, height - bottom);
                }
                if((left != 0) || (top != 0) || (right != 0) || (bottom != 0))
                {
                    compat2 = compat.impl.inset(left, top, right, bottom);
                }
            }
            break;
        }
        return ((InsetsCompat)compat2);
    }

    @Override
    public final DownloadRequest onApplyLayoutInsets(LayoutState sk, DownloadRequest request)
    {
        Object compat2 = request;
        switch(kind)
        {
        case 0:
            final ControlsUi main = ((InsetsHost)host).owner.controls;
            final Renderer renderer = (Renderer)main.content;
            // A detached renderer has no usable position in the root, so the request is left
            // unchanged.
            if(renderer.node.attached)
            {
                int stableLeft, stableTop, stableRight, stableBottom;
                // The rounded root position packs x in the high 32 bits and y in the low 32 bits,
                // which the shifts and masks below unpack.
                long topLeft = CodecLookup.round(renderer.localToRoot(0L));
                {
                    stableLeft = (int)(topLeft >> 32);
                    stableTop = (int)(topLeft & 0xFFFFFFFFL);
                    stableLeft = Math.max(0, stableLeft);
                    stableTop = Math.max(0, stableTop);
                }
                long rootSize = BroadcastUiHelpers.findLastNode(renderer).boundsSize();
                {
                    stableBottom = (int)(rootSize & 0xFFFFFFFFL);
                    long measuredSize = renderer.measuredSize;
                    // The measured width and height are packed as float bits into one long, the
                    // layout localToRoot takes, to map the renderer's bottom-right corner into
                    // root coordinates.
                    long bottomRight = CodecLookup.round(renderer.localToRoot(
                            (((long)Float.floatToRawIntBits((int)(measuredSize >> 32)) << 32) |
                             ((long)Float.floatToRawIntBits((int)(measuredSize & 0xFFFFFFFFL)) & 0xFFFFFFFFL))));
                    // The right and bottom gaps are the root's size minus that corner, clamped to
                    // zero.
                    stableRight = Math.max(0, (int)(rootSize >> 32) - (int)(bottomRight >> 32));
                    stableBottom = Math.max(0, stableBottom - (int)(bottomRight & 0xFFFFFFFFL));
                }
                boolean ok = (stableLeft != 0) || (stableTop != 0) || (stableRight != 0) || (stableBottom != 0);
                if(ok)
                {
                    // Both insets of the request shrink by the same four gaps.
                    compat2 = new DownloadRequest(InsetsUtils.insetBy((Insets2)request.first, stableLeft, stableTop, stableRight, stableBottom), InsetsUtils.insetBy((Insets2)request.second, stableLeft, stableTop, stableRight, stableBottom), (byte)25);
                }
            }
            break;

        default:
            ScrollContainer scrollContainer = (ScrollContainer)host;
            if(!scrollContainer.insetsApplied)
            {
                int left, top, right, bottom;
                View scrollContent = scrollContainer.getChildAt(0);
                {
                    left = scrollContent.getLeft();
                    top = scrollContent.getTop();
                    right = scrollContent.getRight();
                    bottom = scrollContent.getBottom();
                    int width = scrollContainer.getWidth();
                    int height = scrollContainer.getHeight();

                    left = Math.max(0, left);
                    top = Math.max(0, top);
                    right = Math.max(0, width - right);
                    bottom = Math.max(0, height - bottom);
                }
                if((left != 0) || (top != 0) || (right != 0) || (bottom != 0))
                {
                    Insets2 inset = Insets2.of(left, top, right, bottom);
                    compat2 = new DownloadRequest(InsetsCompat.insetInsets((Insets2)request.first, inset.left, inset.top, inset.right, inset.bottom), InsetsCompat.insetInsets((Insets2)request.second, inset.left, inset.top, inset.right, inset.bottom), (byte)25);
                }
            }
            break;
        }

        return (DownloadRequest)compat2;
    }
}
