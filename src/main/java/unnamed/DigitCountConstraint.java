/*
 * Validation rule that turns a digit-count limit into a message: kind 1 gives "expected at least N
 * digits", and any other kind gives "expected at most N digits".
 */
package unnamed;

public final class DigitCountConstraint implements ValidationRule {
    public final byte kind;
    public int count;

    public DigitCountConstraint(int maxDigits, byte type) {
        this.kind = type;
        this.count = maxDigits;
    }

    /**
     * Leaves kind and count at 0, so describe() returns "expected at most 0 digits".
     */
    public DigitCountConstraint() {
        this.kind = 0;
    }

    @Override
    public String describe() {
        switch (kind) {
            case 1:
                StringBuilder msg = new StringBuilder("expected at least ");
                int requiredMin = count;
                return JsonUtils.appendIntAndString(msg, requiredMin, " digits");
            default:
                StringBuilder msg2 = new StringBuilder("expected at most ");
                int requiredMax = count;
                return JsonUtils.appendIntAndString(msg2, requiredMax, " digits");
        }
    }
}
