/*
 * Holds five values (a result, a cancel handler, an onCancellation callback, an idempotent-resume
 * object and a cancellation cause) in final fields that are set once by the full constructor. The
 * bit-mask constructor and copy both build on that constructor. In the constructor a set mask bit
 * drops an argument to null, while in copy a set bit keeps the source's value. equals, hashCode
 * and toString cover all five fields, so two instances with equal fields compare equal and hash
 * alike.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandler;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * A set bit drops an argument: bit 2 nulls cancelHandler, bit 4 nulls onCancellation and bit
     * 16 nulls cancelCause. Bits 1 and 8 are never read, and idempotentResume is always null here.
     * Example: mask 6 keeps only result and cancelCause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function3 onCancellation, Throwable cancelCause, int defaultMask) {
        this(result, (defaultMask & 2) != 0 ? null : cancelHandler, (defaultMask & 4) != 0 ? null : onCancellation, (Object) null, (defaultMask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit keeps the source value instead of dropping one: bit 2 keeps
     * source.cancelHandler and bit 16 keeps source.cancelCause, while clear bits take the
     * arguments. Example: mask 18 returns a copy equal to source, and mask 0 swaps in both
     * arguments.
     */
    public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler, Throwable cancelCause, int copyMask) {
        Object result = source.result;
        CancelHandler resolvedCancelHandler = (copyMask & 2) != 0 ? source.cancelHandler : cancelHandler;
        // result, onCancellation and idempotentResume always come from source, whatever the mask.
        Function3 onCancellation = source.onCancellation;
        Object idempotentResume = source.idempotentResume;
        Throwable resolvedCancelCause = (copyMask & 16) != 0 ? source.cancelCause : cancelCause;

        return new CompletedContinuation(result, resolvedCancelHandler, onCancellation, idempotentResume, resolvedCancelCause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation that = (CompletedContinuation) other;

        Object thisResult = this.result;
        Object otherResult = that.result;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so null
        // fields compare without throwing.
        if (!Intrinsics.areEqual(thisResult, otherResult)) {
            return false;
        }

        CancelHandler thisCancelHandler = this.cancelHandler;
        CancelHandler otherCancelHandler = that.cancelHandler;
        if (!Intrinsics.areEqual(thisCancelHandler, otherCancelHandler)) {
            return false;
        }

        Function3 thisOnCancellation = this.onCancellation;
        Function3 otherOnCancellation = that.onCancellation;
        if (!Intrinsics.areEqual(thisOnCancellation, otherOnCancellation)) {
            return false;
        }

        Object thisIdempotentResume = this.idempotentResume;
        Object otherIdempotentResume = that.idempotentResume;
        if (!Intrinsics.areEqual(thisIdempotentResume, otherIdempotentResume)) {
            return false;
        }

        Throwable thisCancelCause = this.cancelCause;
        Throwable otherCancelCause = that.cancelCause;
        if (!Intrinsics.areEqual(thisCancelCause, otherCancelCause)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Each field's hash (0 for null) is added to the running total, which is then multiplied
        // by 31; the last field is added without a multiply. Example: with every field null the
        // result is 0.
        int resultHash = (result == null ? 0 : result.hashCode()) * 31;

        CancelHandler cancelHandler = this.cancelHandler;
        int cancelHandlerHash = ((resultHash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31);

        Function3 onCancellation = this.onCancellation;
        int onCancellationHash = ((cancelHandlerHash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31);

        Object idempotentResume = this.idempotentResume;
        int idempotentResumeHash = ((onCancellationHash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31);

        Throwable cancelCause = this.cancelCause;
        return idempotentResumeHash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
