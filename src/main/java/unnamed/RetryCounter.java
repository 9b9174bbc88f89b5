// A counter shared between a flow operator and its collector (the number of values seen so far).
package unnamed;

public final class RetryCounter {
    public int count;
}
