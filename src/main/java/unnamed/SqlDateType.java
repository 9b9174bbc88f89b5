// The java.sql date kinds (kind 0: java.sql.Date, kind 1: java.sql.Timestamp), made from a parsed java.util.Date; SqlTypeAdapters builds both when java.sql is present.
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlDateType extends DateConverter {
    public final byte kind;

    public SqlDateType(Class dateClass, byte kind) {
        super(dateClass);
        this.kind = kind;
    }

    @Override
    public Object convert(Date date) {
        if (kind == 0) {
            return new java.sql.Date(date.getTime());
        }
        return new Timestamp(date.getTime());
    }
}
