package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A merged holder: the screens call Compose's updateChangedFlags under this name (and its
 * shrunk and renamed forms). Only the members called are here.
 */
public final class AmfWriter {
    private AmfWriter() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The format parser's concat: one parser structure running the given ones in sequence. */
    public static unnamed.lifecycleutils.SegmentStructure w(java.util.List parsers) {
        return unnamed.lifecycleutils.SegmentStructure.concat(parsers);
    }

    // RTMP's AMF0 writing (RtmpConnection): strings and object keys, and dropping bytes already handled.

    /** An AMF0 string value: marker 2, a 2-byte big-endian length and the UTF-8 bytes. */
    public static void writeString(java.nio.ByteBuffer buffer, String value) {
        buffer.put((byte) 2);
        writeShortString(buffer, value);
    }

    /** An AMF0 object key (a string without marker): a 2-byte big-endian length and the UTF-8 bytes. */
    public static void writeShortString(java.nio.ByteBuffer buffer, String value) {
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        buffer.putShort((short) bytes.length);
        buffer.put(bytes);
    }

    /**
     * Drops the first count bytes of a buffer filled from 0 to its position: the bytes after them move to the front
     * and the position goes down by count.
     */
    public static void compact(java.nio.ByteBuffer buffer, int count) {
        int filled = buffer.position();
        int left = Math.max(0, filled - count);
        if (left > 0) {
            System.arraycopy(buffer.array(), buffer.arrayOffset() + count, buffer.array(), buffer.arrayOffset(), left);
        }
        ((java.nio.Buffer) buffer).position(left);
    }

    public static int encodeKey(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** kotlinx-datetime's LocalDate.atStartOfDayIn(zone): the first instant of the date in the zone. */
    public static kotlin.time.Instant toZoned(LocalDateWrapper date, java.time.ZoneId zone) {
        java.time.Instant start = date.date.atStartOfDay(zone).toInstant();
        return kotlin.time.Instant.Companion.fromEpochSeconds(start.getEpochSecond(), start.getNano());
    }

    /** kotlinx-datetime's Instant.toLocalDateTime(timeZone) (served), as the app's DateTimeValue. */
    public static DateTimeValue toDateTimeValue(kotlin.time.Instant instant, kotlinx.datetime.TimeZone zone) {
        return new DateTimeValue(kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(instant, zone)));
    }
    /** Two ints packed in one long, the first in the high half (a text range's start and end, as TextRange packs them). */
    public static long packIntPair(int first, int second) {
        return ((long) first << 32) | (second & 0xffffffffL);
    }

    /** The layers page's selection bar (TabbedPageContent): hands on to layereditor.AmfWriter.j. */
    public static void buttonRow(Action onDelete, boolean canSelectAll, Action onSelectAll,
            androidx.compose.runtime.Composer composer, int changed) {
        unnamed.layereditor.AmfWriter.j(onDelete, canSelectAll, onSelectAll, composer, changed);
    }
}
