// Wrapper of a platform LocaleList, compared and hashed by the list it holds.
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LocaleListWrapper && this.list.equals(((LocaleListWrapper) o).list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
