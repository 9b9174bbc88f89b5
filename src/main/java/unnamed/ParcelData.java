/*
 * Parcelable record holding string lists, typed lists, a typed item array, a version and a title.
 * writeToParcel writes them in a fixed order that CREATOR must read back identically, and
 * describeContents reports no special contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelData implements Parcelable {
    public int version;
    public String title;
    public ArrayList names;
    public ArrayList tags;
    public ArrayList stringList;
    public ArrayList records;
    public ArrayList entries;
    public ParcelItem[] items;

    public ParcelData() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without the matching change in VersionedParcelCreator garbles
        // every field read after the change.
        dest.writeStringList(this.names);
        dest.writeStringList(this.tags);
        dest.writeTypedArray(this.items, flags);
        dest.writeInt(this.version);
        dest.writeString(this.title);
        dest.writeStringList(this.stringList);
        dest.writeTypedList(this.records);
        dest.writeTypedList(this.entries);
    }

    public static final Parcelable.Creator<ParcelData> CREATOR = new VersionedParcelCreator((byte) 7);
}
