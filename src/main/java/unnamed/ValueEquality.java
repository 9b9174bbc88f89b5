// Holder of the packed-color equality the background node calls, handing on to ColorEquality (Color.equals).
package unnamed;

public final class ValueEquality {
    private ValueEquality() {
    }

    public static boolean equal(long first, long second) {
        return ColorEquality.areEqual(first, second);
    }
}
