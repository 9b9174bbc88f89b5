/*
 * Builds the list of adapter factories for java.sql date and time types once, at class load. When
 * java.sql.Date cannot be loaded, the list is empty.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters {
    public static List adapters;

    static {
        try {
            Class.forName("java.sql.Date");
            new SqlDateType(Date.class, (byte) 0);
            new SqlDateType(Timestamp.class, (byte) 1);
            // The list is unmodifiable and holds the date, time and timestamp factories in that
            // order.
            adapters = Collections.unmodifiableList(Arrays.asList(new PresenterFactory[]{SqlDateTypeAdapter.FACTORY, SqlTimeAdapter.FACTORY, SqlTimestampAdapter.FACTORY}));
        } catch (ClassNotFoundException e) {
            adapters = Collections.EMPTY_LIST;
        }
    }
}
