// Holder of the failed null check of a required argument, handing on to ThrowUtils.
package unnamed;

public final class NullChecks {
    private NullChecks() {
    }

    public static void fail() {
        ThrowUtils.throwIllegalArgument();
    }
}
