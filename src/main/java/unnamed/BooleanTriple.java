// Which parts of a duration the recorder settings' duration picker offers (hours, minutes, seconds), as the screen
// builds it: new BooleanTriple(true, true, false) for the split interval. The meaning of the three flags is inferred
// from that call (a value in minutes, stepped by 60 seconds).
package unnamed;

public final class BooleanTriple {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public BooleanTriple(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
