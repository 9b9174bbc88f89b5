// Text of a time unit as kotlinx-datetime's DateTimeUnit.formatToString writes it: the unit name alone for one unit,
// else "count-UNIT" (for example "DAY", "2-WEEK").
package unnamed;

public final class UnitFormatter {
    private UnitFormatter() {
    }

    public static String format(int value, String unit) {
        return value == 1 ? unit : value + "-" + unit;
    }
}
