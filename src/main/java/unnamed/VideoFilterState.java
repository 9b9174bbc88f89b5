// State of the video-filter list screen (VideoFilterViewModel): the stored filters, the ids ticked in the list, the ids waiting for the delete confirmation and that dialog's label.
package unnamed;

import java.util.List;

public final class VideoFilterState {
    /** Every stored filter (VideoFilterConfig), as the box holds them. */
    public final List filters;
    /** The ids ticked in the list (selection mode); empty when nothing is ticked. */
    public final List ids;
    /** The ids the delete confirmation asks about; empty when no confirmation is shown. */
    public final List selectedIds;
    /** The confirmation's label: the one filter's name, the number of filters, or EmptyFilter when none is asked. */
    public final CodecProfileLabel label;

    public VideoFilterState(List filters, List ids, List selectedIds, CodecProfileLabel label) {
        this.filters = filters;
        this.ids = ids;
        this.selectedIds = selectedIds;
        this.label = label;
    }

    /** A copy with the given values; a set bit in mask keeps the current one (bit 0 filters, 1 ids, 2 selectedIds, 3 label). */
    public static VideoFilterState copy(VideoFilterState state, List filters, List ids, List selectedIds,
            CodecProfileLabel label, int mask) {
        return new VideoFilterState((mask & 1) != 0 ? state.filters : filters, (mask & 2) != 0 ? state.ids : ids,
                (mask & 4) != 0 ? state.selectedIds : selectedIds, (mask & 8) != 0 ? state.label : label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoFilterState)) {
            return false;
        }
        VideoFilterState that = (VideoFilterState) other;
        return filters.equals(that.filters) && ids.equals(that.ids) && selectedIds.equals(that.selectedIds)
                && label.equals(that.label);
    }

    @Override
    public int hashCode() {
        return ((filters.hashCode() * 31 + ids.hashCode()) * 31 + selectedIds.hashCode()) * 31 + label.hashCode();
    }

    @Override
    public String toString() {
        return "VideoFilterState(filters=" + filters + ", ids=" + ids + ", selectedIds=" + selectedIds + ", label="
                + label + ")";
    }
}
