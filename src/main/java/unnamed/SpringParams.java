// A damped spring (the copy of dynamicanimation's SpringForce): its rest position, stiffness and damping ratio, and
// the thresholds under which an animation on it counts as settled. updateValues steps the damped harmonic
// oscillator.
package unnamed;

public final class SpringParams {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    /** Distance (0.75 of the smallest visible change, 1) and speed (62.5 times that, per second) under which the
     * spring counts as at rest. */
    public double valueThreshold = 0.75;
    public double velocityThreshold = 0.75 * 62.5;
    private final SpringSnapshot snapshot = new SpringSnapshot();

    public SpringParams(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** Where the spring is and how fast it moves after elapsedMs, starting at value with velocity (per second). */
    public SpringSnapshot updateValues(double value, double velocity, long elapsedMs) {
        double t = elapsedMs / 1000.0;
        double x0 = value - finalPosition;
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double displacement;
        double speed;
        if (zeta > 1.0) {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double gammaPlus = -zeta * omega + root;
            double gammaMinus = -zeta * omega - root;
            double b = (gammaMinus * x0 - velocity) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            displacement = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            speed = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (zeta == 1.0) {
            double b = velocity + omega * x0;
            double decay = Math.exp(-omega * t);
            displacement = (x0 + b * t) * decay;
            speed = (x0 + b * t) * decay * -omega + b * decay;
        } else {
            double dampedOmega = omega * Math.sqrt(1.0 - zeta * zeta);
            double sinCoeff = (zeta * omega * x0 + velocity) / dampedOmega;
            double decay = Math.exp(-zeta * omega * t);
            displacement = decay * (x0 * Math.cos(dampedOmega * t) + sinCoeff * Math.sin(dampedOmega * t));
            speed = displacement * -omega * zeta
                    + decay * (-dampedOmega * x0 * Math.sin(dampedOmega * t) + dampedOmega * sinCoeff * Math.cos(dampedOmega * t));
        }
        snapshot.value = (float) (displacement + finalPosition);
        snapshot.velocity = (float) speed;
        return snapshot;
    }
}
