// The date kind a date adapter produces (Gson's DefaultDateTypeAdapter.DateType): turns a parsed java.util.Date into the adapter's own date class.
package unnamed;

import java.util.Date;

public abstract class DateConverter {
    /** Plain java.util.Date: the parsed date itself. */
    public static final DateConverter DATE = new DateConverter(Date.class) {
        @Override
        public Object convert(Date date) {
            return date;
        }
    };

    public final Class dateClass;

    protected DateConverter(Class dateClass) {
        this.dateClass = dateClass;
    }

    public abstract Object convert(Date date);
}
