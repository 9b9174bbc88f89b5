/*
 * A single callback type whose behaviour is chosen by a kind tag set in the constructor. Kind 0
 * places wrapped rows of items, and kind 1 records state reads during a derived-state calculation.
 * Kind 2 places horizontally scrolling text around the cursor, and kind 3 places row children with
 * vertical alignment. Each constructor stores its inputs in the shared generic fields, and invoke
 * casts them back according to kind, so a field's meaning depends on which constructor built the
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class RowLayoutFunction implements ValueCallback {
    public final byte kind;
    public final Object source;
    public final Object extra;
    public final Object extraLayout;
    /**
     * Means, per kind: available row width (0), the base level subtracted from the current level
     * (1), container width (2), or row cross-axis height (3).
     */
    public final int size;

    /**
     * Kind 1: the derived value being computed, the holder of the current level, and the map of
     * recorded read depths.
     */
    public RowLayoutFunction(DerivedValue source, IntHolder extra, ObjectIntMap extraLayout, int size) {
        this.kind = 1;
        this.source = source;
        this.extra = extra;
        this.extraLayout = extraLayout;
        this.size = size;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        LayoutDirection ltr = LayoutDirection.Ltr;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object extraLayout = this.extraLayout;
        int size = this.size;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ArrayList items = (ArrayList) source;
                MeasureScope measureScope = (MeasureScope) extraLayout;
                ArrayList rowOffsets = (ArrayList) extra;
                PlacementScope placementScope = (PlacementScope) arg;
                int rowCount = items.size();
                for (int row = 0; row < rowCount; row++) {
                    List rowItems = (List) items.get(row);
                    int rowSize = rowItems.size();
                    int[] rowWidths = new int[rowSize];
                    for (int i = 0; i < rowSize; i++) {
                        // Each width includes an 8 dp gap, rounded to pixels, after every item
                        // except the last in its row.
                        rowWidths[i] = ((Placeable) rowItems.get(i)).width + (i < rowItems.size() - 1 ? measureScope.roundToPx(8.0F) : 0);
                    }
                    int[] positions = new int[rowSize];
                    if (measureScope.getLayoutDirection() == ltr) {
                        int total = 0;
                        for (int j = 0; j < rowSize; j++) {
                            total += rowWidths[j];
                        }
                        // left-to-right rows are aligned to the end of the available width
                        int x = size - total;
                        // k walks rowWidths and m fills positions, and the two advance together.
                        // Example: size 100 and widths 28 and 30 give a total of 58, so the
                        // positions are 42 and 70.
                        int k = 0;
                        int m = 0;
                        while (k < rowSize) {
                            int width = rowWidths[k];
                            positions[m] = x;
                            x += width;
                            k++;
                            m++;
                        }
                    } else {
                        // Right-to-left rows start at 0 and are filled from the last item
                        // backwards. With widths 28 and 30, the last item sits at 0 and the first
                        // at 30.
                        int x = 0;
                        for (int index = rowSize - 1; -1 < index; index--) {
                            int width = rowWidths[index];
                            positions[index] = x;
                            x += width;
                        }
                    }
                    int count = rowItems.size();
                    for (int i = 0; i < count; i++) {
                        PlacementScope.placeRelative(placementScope, (Placeable) rowItems.get(i), positions[i], ((Number) rowOffsets.get(row)).intValue());
                    }
                }
                return unit;
            }
            case 1: {
                DerivedValue derivedValue = (DerivedValue) source;
                IntHolder level = (IntHolder) extra;
                ObjectIntMap readLevels = (ObjectIntMap) extraLayout;
                // The object being read arrives as arg. Reading the derived value itself is
                // rejected, and result stays null on that path.
                if (arg != derivedValue) {
                    if (arg instanceof TrackedState) {
                        // Depth is relative to the base level: level 5 with size 2 gives 3. The
                        // smaller of this and any earlier depth for the same state is stored, so a
                        // state first read at depth 1 keeps 1.
                        int depth = level.value - size;
                        int index = readLevels.indexOf(arg);
                        readLevels.set(Math.min(depth, index >= 0 ? readLevels.values[index] : Integer.MAX_VALUE), arg);
                    }
                    result = unit;
                } else {
                    Errors.illegalState("A derived state calculation cannot read itself");
                }
                return result;
            }
            case 2: {
                HorizontalScrollInfo scrollInfo = (HorizontalScrollInfo) source;
                LayoutInfo layoutInfo = (MeasureScope) extraLayout;
                Placeable placeable = (Placeable) extra;
                PlacementScope placementScope = (PlacementScope) arg;
                int cursorOffset = scrollInfo.cursorOffset;
                ScrollerPosition scroller = scrollInfo.scrollerPosition;
                VisualText transformedText = scrollInfo.transformedText;
                TextLayout textLayout = null;
                // The provider may return null, in which case the cursor rectangle is computed
                // without a text layout.
                TextLayoutWrapper wrapper = (TextLayoutWrapper) scrollInfo.textLayoutProvider.invoke();
                if (wrapper != null) {
                    textLayout = wrapper.value;
                }
                Bounds cursor = SettingsUtil.cursorRect(placementScope, cursorOffset, transformedText, textLayout, layoutInfo.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
                // The scroller receives the cursor rectangle, the container width and the content
                // width. Placement then reads its offset state.
                scroller.update(Orientation.Horizontal, cursor, size, placeable.width);
                // Content shifts left by the scroll offset rounded to whole pixels. For example,
                // an offset of 12.6 places it at x = -13, with y fixed at 0.
                PlacementScope.place(placementScope, placeable, Math.round(-scroller.offsetState.getFloatValue()), 0);
                return unit;
            }
            default: {
                Placeable[] placeables = (Placeable[]) source;
                RowMeasurePolicy policy = (RowMeasurePolicy) extra;
                int[] positions = (int[]) extraLayout;
                PlacementScope placementScope = (PlacementScope) arg;
                int length = placeables.length;
                int index = 0;
                int position = 0;
                while (index < length) {
                    Placeable placeable = placeables[index];
                    // position tracks index one for one, so positions needs at least as many
                    // entries as there are placeables.
                    int nextPosition = position + 1;
                    placeable.getClass();
                    Object parentData = placeable.parentData();
                    RowParentData rowParentData;
                    if (parentData instanceof RowParentData) {
                        rowParentData = (RowParentData) parentData;
                    } else {
                        rowParentData = null;
                    }
                    CrossAxisAlignment crossAxisAlignment;
                    if (rowParentData != null) {
                        crossAxisAlignment = rowParentData.crossAxisAlignment;
                    } else {
                        crossAxisAlignment = null;
                    }
                    int y;
                    // A child's own cross-axis alignment from its RowParentData wins. Children
                    // without one use the policy's vertical alignment within the row height given
                    // by size.
                    if (crossAxisAlignment != null) {
                        int height = placeable.height;
                        y = crossAxisAlignment.alignment.align(height, size, ltr);
                    } else {
                        y = policy.verticalAlignment.align(placeable.height, size);
                    }
                    PlacementScope.placeRelative(placementScope, placeable, positions[position], y);
                    index++;
                    position = nextPosition;
                }
                return unit;
            }
        }
    }

    /**
     * Kind 2: scroll info, the measure scope used for layout direction, the text placeable, and
     * the container width.
     */
    public RowLayoutFunction(HorizontalScrollInfo source, MeasureScope extraLayout, Placeable extra, int size) {
        this.kind = 2;
        this.source = source;
        this.extraLayout = extraLayout;
        this.extra = extra;
        this.size = size;
    }

    /**
     * Kind 0: the list of rows, the measure scope used for gaps and direction, the available
     * width, and the vertical offset of each row.
     */
    public RowLayoutFunction(ArrayList source, MeasureScope extraLayout, int size, ArrayList extra) {
        this.kind = 0;
        this.source = source;
        this.extraLayout = extraLayout;
        this.size = size;
        this.extra = extra;
    }

    /**
     * Kind 3: the children, the row policy, the row height, and a precomputed horizontal position
     * for each child.
     */
    public RowLayoutFunction(Placeable[] source, RowMeasurePolicy extra, int size, int[] extraLayout) {
        this.kind = 3;
        this.source = source;
        this.extra = extra;
        this.size = size;
        this.extraLayout = extraLayout;
    }
}
