// The audio input gain slider's range and steps (AudioSettings.inputGainRange, -40 to +30 dB in whole dB).
package unnamed;

public final class SliderConfig {
    /** -40..30 dB, as AudioSettings.inputGainRange and the quick settings' gain bar. */
    public static final FloatRange valueRange = new FloatRange(-40.0F, 30.0F);
    /** Whole dB: 70 intervals, so 69 steps between the ends. */
    public static final int steps = 69;

    private SliderConfig() {
    }
}
