// Holder of the null-safe equality check under the name the Java code calls it, handing on to Kotlin's Intrinsics.
package unnamed;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
