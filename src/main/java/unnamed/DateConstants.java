// Holder of the default-argument mask LocalDateHelper.parse reads (and doesn't use).
package unnamed;

public final class DateConstants {
    /** Inferred: LocalDateHelper.parse stores it in an unused local; the mask of a call that takes its default format. */
    public static final int DEFAULT = 2;

    private DateConstants() {
    }
}
