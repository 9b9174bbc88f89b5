/*
 * Holds one set of colour-correction and trigger values as mutable public fields. The default
 * constructor fills in starting values, and the copy constructor duplicates another instance field
 * by field.
 */
package unnamed;

import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.util.Rational;

public final class ColorCorrectionSettings {
    public int afTrigger;
    public boolean autoMode;
    public int flags;
    public ColorSpaceTransform transform;
    public RggbChannelVector gains;
    public long timestamp;
    public int sequence;
    public float scale;
    public int focusTrigger;
    public int gainIndex;
    public int lockMode;
    public int modeIndex;
    public int aeTrigger;
    /**
     * Identity 3x3 transform with ones on the diagonal and zeros elsewhere; the default
     * constructor assigns this same instance to transform.
     */
    public final ColorSpaceTransform neutralTransform = new ColorSpaceTransform(new Rational[]{
            new Rational(1, 1), new Rational(0, 1), new Rational(0, 1),
            new Rational(0, 1), new Rational(1, 1), new Rational(0, 1),
            new Rational(0, 1), new Rational(0, 1), new Rational(1, 1)
    });
    public final RggbChannelVector neutralGains = new RggbChannelVector(1.0f, 1.0f, 1.0f, 1.0f);

    public ColorCorrectionSettings(ColorCorrectionSettings other) {
        this.flags = other.flags;
        this.autoMode = other.autoMode;
        this.modeIndex = other.modeIndex;
        this.scale = other.scale;
        this.lockMode = other.lockMode;
        this.gainIndex = other.gainIndex;
        this.focusTrigger = other.focusTrigger;
        this.aeTrigger = other.aeTrigger;
        this.afTrigger = other.afTrigger;
        // Gains get a new vector built from the other instance's four channel values, but
        // transform below copies the same reference; a null other.gains throws
        // NullPointerException here.
        this.gains = new RggbChannelVector(
                other.gains.getRed(),
                other.gains.getGreenEven(),
                other.gains.getGreenOdd(),
                other.gains.getBlue());
        this.transform = other.transform;
        this.timestamp = other.timestamp;
        this.sequence = other.sequence;
    }

    /**
     * Triggers start at -1 with unit gains and the identity transform, while flags, scale,
     * timestamp and sequence keep Java's zero defaults.
     */
    public ColorCorrectionSettings() {
        this.autoMode = true;
        this.modeIndex = 3;
        this.lockMode = 1;

        this.gainIndex = 0;
        this.focusTrigger = -1;
        this.aeTrigger = -1;
        this.afTrigger = -1;

        this.gains = new RggbChannelVector(1.0f, 1.0f, 1.0f, 1.0f);
        this.transform = neutralTransform;
    }
}
