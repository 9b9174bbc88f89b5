/*
 * A Compose measure policy whose byte kind picks one of two layouts. Kind 0 sets the target
 * LayoutNode's parent layout direction from payload and reports an empty 0x0 layout. Other kinds
 * split the children by whether their layout data is ParentData. Children without it are measured
 * against crop rectangles from the payload action; ParentData children are mapped through the
 * target action. Both groups are placed by an OverlayLambda in a layout exactly the size of the
 * incoming constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasureLambda implements ContentPaddingValues {
    public final byte kind;
    public final Object target;

    public final Object payload;

    public MeasureLambda(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        switch (kind) {
            case 0:
                ((LayoutNode) target).setParentLayoutDirection((LayoutDirection) payload);
                return measureScope.layout(0, 0, Alignment2.EMPTY, new PlacementLambda((byte) 17));
            default:
                // Children without ParentData are matched to crops by index: crop j measures the
                // j-th such child.
                ArrayList whenConsumed = new ArrayList<>(list.size());
                final int size = list.size();
                for (int i2 = 0; i2 < size; ++i2) {
                    Object measureScope2 = list.get(i2);
                    if (!(((Measurable) measureScope2).getLayoutData() instanceof ParentData)) {
                        whenConsumed.add(measureScope2);
                    }
                }
                ArrayList repeated = null;
                // A null crop list skips crop measurement and leaves repeated null for the
                // placement lambda.
                final List crops = (List) ((Action) payload).invoke();
                if (crops != null) {
                    final ArrayList arrayList = new ArrayList<>(crops.size());
                    final int size2 = crops.size();
                    for (int j2 = 0; j2 < size2; ++j2) {
                        final CropRect crop = (CropRect) crops.get(j2);
                        KeyValuePair pair = null;
                        // A null crop entry yields no pair, but the index still advances, so the
                        // matching child is not placed.
                        if (crop != null) {
                            float top = crop.top;
                            float left = crop.left;
                            // Width and height are the floored crop extents. For example, left
                            // 10.4 and right 110.9 give floor(100.5) = 100.
                            final long pack = ConstraintsBuilder.pack(0, (int) (float) Math.floor(crop.right - left), 0,
                                    (int) (float) Math.floor(crop.bottom - top), 5);
                            // Throws IndexOutOfBoundsException if there are more crops than
                            // non-ParentData children.
                            Placeable placeable = ((Measurable) whenConsumed.get(j2)).measure(pack);
                            final int roundedLeft = Math.round(left);
                            // Packs rounded left into the high 32 bits and rounded top into the
                            // low 32. For example, left 10.4 and top 5.6 give (10 << 32) | 6.
                            final LongResult offset = new LongResult(Math.round(top) & 0xFFFFFFFFL | (long) roundedLeft << 32);
                            pair = new KeyValuePair(placeable, offset);
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    repeated = arrayList;
                }
                final int wrapContentHeight = list.size();
                ArrayList foregroundChildren = new ArrayList<>(wrapContentHeight);
                int l = 0;

                for (int count = list.size(); l < count; l++) {
                    Object measureScope3 = list.get(l);
                    if (((Measurable) measureScope3).getLayoutData() instanceof ParentData) {
                        foregroundChildren.add(measureScope3);
                    }
                }

                ArrayList placeables = ComposableLambdaFactory.mapChildren(foregroundChildren, (Action) target);
                // The layout takes the incoming constraint width and height, whatever the children
                // measured.
                final int patchWidthPx = ConstraintsUtil.widthOf(j);
                final int patchHeightPx = ConstraintsUtil.heightOf(j);
                return measureScope.layout(patchWidthPx, patchHeightPx, Alignment2.EMPTY, new OverlayLambda(repeated, placeables, (byte) 1));
        }
    }
}
