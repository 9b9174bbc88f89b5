// The position and speed of a spring after a time step.
package unnamed;

public final class SpringSnapshot {
    public float value;
    public float velocity;
}
