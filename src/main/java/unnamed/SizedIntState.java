/*
 * An IntStateBase subclass that only passes its starting int to the base.
 */
package unnamed;

public final class SizedIntState extends IntStateBase {
    public SizedIntState(int i) {
        super(i);
    }
}
