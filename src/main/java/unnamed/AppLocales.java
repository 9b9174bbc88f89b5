/*
 * Wraps a LocaleListWrapper so that a locale list built from comma-separated language tags hashes
 * and prints through its inner list. Null or empty input returns the shared EMPTY instance.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {

    /**
     * Empty LocaleList instance.
     */
    public static final AppLocales EMPTY = new AppLocales(new LocaleListWrapper(new LocaleList()));

    public final LocaleListWrapper localeList;

    public AppLocales(LocaleListWrapper localeList) {
        this.localeList = localeList;
    }

    // 获取用逗号连接成一条字符串的标签清单的 locales
    public static AppLocales forLanguageTags(String languageTags) {
        // Null and "" both return EMPTY, so no new instance is built when there are no tags.
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty pieces, so "en,fr," gives three entries. Each entry
        // becomes a Locale through forLanguageTag, in input order.
        final String[] values = languageTags.split(",", -1);
        final int count = values.length;
        Locale[] list = new Locale[count];
        for (int i = 0; i < count; i++) {
            list[i] = Locale.forLanguageTag(values[i]);
        }
        LocaleList o = new LocaleList(list);
        return new AppLocales(new LocaleListWrapper(o));
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AppLocales)) {
            return false;
        }
        return localeList.equals(((AppLocales) o).localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.list.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.list.toString();
    }
}
