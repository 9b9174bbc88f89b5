// Holder of the int parsing that DispatchLambda calls under the project name IntParsersKt; hands on to IntParser.
package unnamed;

public final class IntParsersKt {
    private IntParsersKt() {
    }

    /** The text as an int, or defaultValue when it is null or not a decimal int. */
    public static int parseOr(int defaultValue, String text) {
        return IntParser.parseOrDefault(defaultValue, text);
    }
}
