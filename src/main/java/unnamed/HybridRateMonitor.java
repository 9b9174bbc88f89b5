// Adaptive bitrate mode 3 ("hybrid") of the stream conditioner: steps down like mode 1 (by a factor of the square root
// of two on repeated frame drops) and climbs back like mode 2 (a rung at a time while the connections stay clean).
package unnamed;

public final class HybridRateMonitor extends StepRateMonitor {

    /** Example: 2000000 steps down to 2000000 * 1000 / 1414 = 1414427 (never below the floor). */
    @Override
    public final long stepDown(long bitrate) {
        return bitrate * 1000L / 1414L;
    }
}
