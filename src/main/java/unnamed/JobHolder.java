// Holds the job a collect-latest collector started for the previous value, so the next value can cancel it.
package unnamed;

public final class JobHolder {
    public Object job;
}
