/*
 * Computes the intrinsic width of a control bar row from five slot lists, read in fixed order:
 * volume, record, stream, video, selfie. Only the first Measurable of each slot is measured,
 * through the caller's function; an empty slot counts as width 0. measureRowWithIcons narrows the
 * width limit using the video and selfie items, picks a layout mode and passes all widths to
 * BroadcastUiHelpers.measureContentWidth. measureRowContent measures every item with the same size
 * and adds the results together itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.Measurable;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class FlowRowMeasurer {

    /**
     * constraintsList needs at least five entries, or get throws IndexOutOfBoundsException.
     */
    public static int measureRowWithIcons(NodeProvider2 m, ArrayList constraintsList, int maxWidth, Function2 measureDevices) {
        List volumePlaceable = (List) constraintsList.get(0);
        List recordPlaceable = (List) constraintsList.get(1);
        List streamPlaceable = (List) constraintsList.get(2);
        List videoPlaceable = (List) constraintsList.get(3);
        List selfiePlaceable = (List) constraintsList.get(4);
        // flowEnd starts as the smaller of maxWidth and toPx(32) and can only shrink. For example,
        // maxWidth 200 and toPx(32) = 96 give 96.
        int flowEnd = StreamUtils.minOf(maxWidth, m.toPx(32.0F));
        Measurable videoDevice = (Measurable) CollectionsKt.firstOrNull(videoPlaceable);
        int videoWidth;
        if (videoDevice != null) {
            videoWidth = ((Number) measureDevices.invoke(videoDevice, flowEnd)).intValue();
            // The video item's max intrinsic width narrows the limit for later items. For example,
            // a limit of 96 and an intrinsic width of 60 leave 60 for selfie, record, volume and
            // stream.
            flowEnd = StreamUtils.minOf(flowEnd, videoDevice.maxIntrinsicWidth(Integer.MAX_VALUE));
        } else {
            videoWidth = 0;
        }
        Measurable selfieDevice = (Measurable) CollectionsKt.firstOrNull(selfiePlaceable);
        int selfieWidth;
        if (selfieDevice != null) {
            selfieWidth = ((Number) measureDevices.invoke(selfieDevice, flowEnd)).intValue();
            // Selfie can narrow the limit again. Record, volume and stream only read it.
            flowEnd = StreamUtils.minOf(flowEnd, selfieDevice.maxIntrinsicWidth(Integer.MAX_VALUE));
        } else {
            selfieWidth = 0;
        }
        Measurable recordDevice = (Measurable) CollectionsKt.firstOrNull(recordPlaceable);
        int recordWidth;
        if (recordDevice != null) {
            recordWidth = ((Number) measureDevices.invoke(recordDevice, flowEnd)).intValue();
        } else {
            recordWidth = 0;
        }
        Measurable volumeDevice = (Measurable) CollectionsKt.firstOrNull(volumePlaceable);
        int volumeWidth = volumeDevice != null ? ((Number) measureDevices.invoke(volumeDevice, Integer.valueOf(flowEnd))).intValue() : 0;
        Measurable streamDevice = (Measurable) CollectionsKt.firstOrNull(streamPlaceable);
        int streamWidth;
        if (streamDevice != null) {
            streamWidth = ((Number) measureDevices.invoke(streamDevice, flowEnd)).intValue();
        } else {
            streamWidth = 0;
        }
        // A stream item wider than toPxInt(OverlayUtils.getNodeWidth(30)) forces mode 3 on its
        // own.
        int streamTooWide = streamWidth > m.toPxInt(OverlayUtils.getNodeWidth(30)) ? 1 : 0;
        int hasRecord;
        if (recordWidth > 0) {
            hasRecord = 1;
        } else {
            hasRecord = 0;
        }
        int hasStream;
        if (streamWidth > 0) {
            hasStream = 1;
        } else {
            hasStream = 0;
        }
        int mode;
        // Mode 3 when both record and stream have width or stream is too wide; mode 1 when neither
        // has width; mode 2 when exactly one has. For example, record 40 and stream 0 give mode 2.
        if (hasRecord != 0 && hasStream != 0 || streamTooWide != 0) {
            mode = 3;
        } else if (hasRecord == 0 && hasStream == 0) {
            mode = 1;
        } else {
            mode = 2;
        }
        // Spacing passed on is toPx(24) in mode 3 and toPx(16) otherwise, from 12 or 8 doubled.
        return BroadcastUiHelpers.measureContentWidth(m, videoWidth, selfieWidth, volumeWidth, recordWidth, streamWidth, mode,
                m.toPx((mode == 3 ? 12.0F : 8.0F) * 2.0F), ConstraintsBuilder.pack(0, 0, 0, 0, 15));
    }

    /**
     * Every item gets the same size, with no narrowing between them.
     */
    public static int measureRowContent(NodeProvider2 m, ArrayList constraintsList, int size, Function2 measurables) {
        List volumePlaceable = (List) constraintsList.get(0);
        List recordPlaceable = (List) constraintsList.get(1);
        List streamPlaceable = (List) constraintsList.get(2);
        List videoPlaceable = (List) constraintsList.get(3);
        List selfiePlaceable = (List) constraintsList.get(4);
        Measurable videoDevice = (Measurable) CollectionsKt.firstOrNull(videoPlaceable);
        int videoWidth = videoDevice != null ? ((Number) measurables.invoke(videoDevice, Integer.valueOf(size))).intValue() : 0;
        Measurable selfieDevice = (Measurable) CollectionsKt.firstOrNull(selfiePlaceable);
        int selfieWidth = selfieDevice != null ? ((Number) measurables.invoke(selfieDevice, Integer.valueOf(size))).intValue() : 0;
        Measurable volumeDevice = (Measurable) CollectionsKt.firstOrNull(volumePlaceable);
        int volumeWidth = volumeDevice != null ? ((Number) measurables.invoke(volumeDevice, Integer.valueOf(size))).intValue() : 0;
        Measurable recordDevice = (Measurable) CollectionsKt.firstOrNull(recordPlaceable);
        int recordWidth = recordDevice != null ? ((Number) measurables.invoke(recordDevice, Integer.valueOf(size))).intValue() : 0;
        Measurable streamDevice = (Measurable) CollectionsKt.firstOrNull(streamPlaceable);
        int streamWidth = streamDevice != null ? ((Number) measurables.invoke(streamDevice, Integer.valueOf(size))).intValue() : 0;
        int padding = m.toPx(32.0F);
        long barConstraints = ConstraintsBuilder.pack(0, 0, 0, 0, 15);
        // The packed constraints come from constant arguments, so this branch goes the same way on
        // every call.
        if (ConstraintsUtil.hasFixedWidth(barConstraints)) {
            return ConstraintsUtil.widthOf(barConstraints);
        }
        // Adds video and selfie to the widest of volume, record and stream, plus toPx(32). For
        // example, 96 + 40 + max(20, 50, 30) + 40 = 226.
        return padding + videoWidth + Math.max(volumeWidth, Math.max(recordWidth, streamWidth)) + selfieWidth;
    }
}
