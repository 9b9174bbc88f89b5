// Holder of Kotlin Result steps that the UI code calls under this name, handing on to kotlin.Result.
package unnamed;

import kotlin.Result;

public final class Results {
    private Results() {
    }

    /** The failure a Result value carries (as Result.exceptionOrNull), or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
