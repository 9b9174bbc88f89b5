// String joining as the compiled toString methods call it.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
