package unnamed

/** Yields every offset, in steps of six over all rows, whose value isn't -1. */
fun IntGrid.filledOffsets(): Sequence<Int> = sequence {
    var offset = 0
    for (segment in rows) {
        var index = 0
        while (index < segment.size) {
            if (valueAt(offset) != -1) yield(offset)
            index += 6
            // Offset carries across rows and is never reset, so a row of 8 adds 12.
            offset += 6
        }
    }
}
