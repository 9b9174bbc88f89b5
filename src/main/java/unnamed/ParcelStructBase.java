// The base that ParcelStructReader (a copy of versionedparcelable's VersionedParcelParcel) extends, under the copy's
// own names: the three caches that a reader and its child readers share (read and write methods by class name, and
// the parcelizer classes) and the three steps the reader overrides (the served VersionedParcel's createSubParcel,
// readField and setOutputField). The served base's read and write methods are in no file; only these members are held.
package unnamed;

import androidx.collection.ArrayMap;

public abstract class ParcelStructBase {
    public final CacheMap readCache;
    public final CacheMap writeCache;
    public final CacheMap parcelizerCache;

    public ParcelStructBase(CacheMap readCache, CacheMap writeCache, CacheMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /** A reader over the current field, sharing the caches. */
    public abstract ParcelStructBase createChild();

    /** Moves to the field with tag; whether it is there. */
    public abstract boolean seekToField(int tag);

    /** Starts writing the field with tag. */
    public abstract void writeHeader(int tag);
}

/** The caches' map: the served ArrayMap under the copy's name. */
final class CacheMap extends ArrayMap {
    CacheMap(int capacity) {
        super(capacity);
    }
}
