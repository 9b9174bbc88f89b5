/*
 * Carries a named, typed byte payload together with an item list, an offset, a length and flags,
 * all fixed at construction; the size hints and the tag can still be changed afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MediaPayload {
    public final byte[] data;
    public final String name;
    public final String mimeType;
    public final List items;
    public final int offset;
    public final int length;
    public final int flags;

    public Integer widthHint;
    public Integer heightHint;
    public Object tag;

    public MediaPayload(byte[] data, String name, ArrayList items, String mimeType, int offset, int length, int flags) {
        this.data = data;
        this.name = name;
        this.items = items;
        this.mimeType = mimeType;
        this.offset = offset;
        this.length = length;
        this.flags = flags;
    }

    /**
     * Short form: no item list, offset and length both -1, and flags 0.
     */
    public MediaPayload(String name, String mimeType, byte[] data) {
        this(data, name, null, mimeType, -1, -1, 0);
    }
}
