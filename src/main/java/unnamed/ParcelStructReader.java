/*
 * Reads and writes tagged fields in a Parcel. Each field is stored as an int size, an int tag and
 * the field data, where size counts the header too. Reading walks headers from position until it
 * reaches the wanted tag. Writing records each header's offset and patches the previous field's
 * size when the next header starts. Child readers share the parcel and the three caches, narrowed
 * to the current field's range.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStructReader extends ParcelStructBase {
    public final Parcel parcel;
    public final String indent;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public int currentTag;
    public int lastTag;
    public final SparseIntArray offsets;

    public ParcelStructReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }

    @Override
    public final ParcelStructReader createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        // After a seek, position is the end of the current field, so the child stops there; if
        // nothing has been read yet, the child keeps the whole range.
        int end = position;
        if (position == this.startPosition) {
            end = this.endPosition;
        }

        String childIndent = StringHelpers.build(new StringBuilder(), this.indent, "  ");
        CacheMap writeCache = this.writeCache;
        CacheMap parcelizerCache = this.parcelizerCache;
        return new ParcelStructReader(parcel, dataPosition, end, childIndent, this.readCache, writeCache, parcelizerCache);
    }

    @Override
    public final boolean seekToField(int tag) {
        while (true) {
            int position = this.position;
            int currentTag = this.currentTag;
            if (position >= this.endPosition) {
                return currentTag == tag;
            }

            if (currentTag == tag) {
                break;
            }

            // Tags compare as decimal strings, and a current tag that sorts after the wanted one
            // ends the search; for example, seeking 10 while at 9 stops, because "9" sorts after
            // "10".
            if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }

            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            // The header is read at the field's start, which leaves the parcel just past the tag,
            // where the field's data begins.
            int size = parcel.readInt();
            this.currentTag = parcel.readInt();
            this.position += size;
        }
        return true;
    }

    @Override
    public final void writeHeader(int tag) {
        if (this.lastTag >= 0) {
            // Patch the size of the previous field now that its end is known.
            int start = this.offsets.get(this.lastTag);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            this.parcel.writeInt(dataPosition - start);
            this.parcel.setDataPosition(dataPosition);
        }

        this.lastTag = tag;
        this.offsets.put(tag, this.parcel.dataPosition());
        // The zero size is a placeholder, replaced when the next header is written.
        this.parcel.writeInt(0);
        this.parcel.writeInt(tag);
    }

    public ParcelStructReader(Parcel parcel, int base, int end, String indent, CacheMap readCache, CacheMap writeCache, CacheMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = base;
        this.endPosition = end;
        this.position = this.startPosition;
        this.indent = indent;
        this.offsets = new SparseIntArray();
        // -1 marks that no field has been written or read yet.
        this.lastTag = -1;
        this.currentTag = -1;
    }
}
