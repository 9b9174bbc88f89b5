/*
 * One Comparator whose kind byte, fixed at construction, selects among eight orderings over
 * unrelated element types. Any other kind defers to a shared fallback function. compare casts both
 * arguments to the type that kind expects, so elements of another type throw ClassCastException.
 */
package unnamed;

import inet.ipaddr.AddressSegmentSeries;
import inet.ipaddr.IPAddressSection;
import inet.ipaddr.MergeListOrder;

import androidx.compose.ui.node.LayoutNode;
import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final byte kind;

    public SortKeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object0, Object object1) {
        switch(kind) {
            case 0:
                SelectableItem item0 = (SelectableItem) object0;
                SelectableItem item1 = (SelectableItem) object1;
                // The operands are swapped, which reverses the ascending order of the flag so that
                // selected items (1) come before unselected ones (0).
                return ObjectEquality.compare(((SelectableItem) item1).selected ? 1 : 0, item0.selected ? 1 : 0);
            case 1:
                return ((String)object0).compareTo(((String)object1));
            case 2:
                byte[] bytes0 = (byte[])object0;
                byte[] bytes1 = (byte[])object1;
                // Shorter arrays sort first. Arrays of equal length compare byte by byte as signed
                // values: {1,5} against {1,3} returns 5 - 3 = 2, and 0x80 (-128) sorts before
                // 0x01.
                if(bytes0.length == bytes1.length) {
                    int equal = 0;
                    for(int i = 0; i < bytes0.length; ++i) {
                        byte b = bytes0[i];
                        byte b1 = bytes1[i];
                        if(b != b1) {
                            return b - b1;
                        }
                    }
                    return equal;
                }
                return bytes0.length - bytes1.length;
            case 3:
                PriorityItem priority0 = (PriorityItem) object0;
                PriorityItem priority1 = (PriorityItem) object1;
                return ObjectEquality.compare(priority0.priority, priority1.priority);
            case 4:
                return MergeListOrder.u(((AddressSegmentSeries)object0), ((AddressSegmentSeries)object1));
            case 5:
                IndexRange range0 = (IndexRange) object0;
                IndexRange range1 = (IndexRange) object1;
                // Ranges order by length, end minus start. For example, start 2 and end 7 (length
                // 5) sorts after start 0 and end 3 (length 3), since 5 - 3 = 2.
                int length0 = range0.end - range0.start;
                return length0 - (range1.end - range1.start);
            case 6:
                LayoutNode composeConstants0 = (LayoutNode)object0;
                LayoutNode composeConstants1 = (LayoutNode)object1;
                float f = composeConstants0.getMeasurePassDelegate$ui_release().getZIndex$ui_release();
                float f1 = composeConstants1.getMeasurePassDelegate$ui_release().getZIndex$ui_release();
                // Lower z-index comes first. When z-indexes are equal, the nodes fall back to
                // their place order.
                return f == f1 ? ObjectEquality.compare(composeConstants0.getPlaceOrder$ui_release(), composeConstants1.getPlaceOrder$ui_release()) : Float.compare(f, f1);
            case 7:
                OrderedItem ordered0 = (OrderedItem) object0;
                OrderedItem ordered1 = (OrderedItem) object1;
                return ObjectEquality.compare(ordered0.order, ordered1.order);
            default:
                // Every kind outside 0 to 7 calls the shared fallback function and unboxes its
                // Number result to an int.
                return ((Number)ZOrderUtils.fallbackCache.invoke(object0, object1)).intValue();
        }
    }
}
