// Holder of the enum-entries call, handing on to Kotlin's kotlin.enums.EnumEntriesKt.enumEntries.
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumSupport {
    private EnumSupport() {
    }

    /** The entries of an enum as an EnumEntries list, in declaration order. */
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
