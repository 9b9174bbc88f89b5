// Holder of the coroutine result check under the name the suspend bodies call it: hands on to kotlin's Result.throwOnFailure.
package unnamed;

public final class ThrowOnFailure {
    private ThrowOnFailure() {
    }

    /** Rethrows the failure a continuation was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
