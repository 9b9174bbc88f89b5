/*
 * Locale wrapper whose equality, hash and text all use the BCP 47 language tag, so locales with
 * the same tag are equal as map keys.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale _locale;

    public LocaleKey(Locale locale) {
        this._locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LocaleKey)) {
            return false;
        }
        // The identity check comes after the type checks and only saves the tag comparison.
        if (this == o) {
            return true;
        }
        return ObjectEquality.areEqual(this._locale.toLanguageTag(), ((LocaleKey) o)._locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this._locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this._locale.toLanguageTag();
    }
}
