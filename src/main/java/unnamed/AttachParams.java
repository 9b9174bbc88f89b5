/*
 * Immutable bundle of the surface, its size, orientation, rotation, listener and two indicator
 * views, sent as a ByteKeyedAction tagged 21. Equality, hashing and the text form all cover the
 * same seven fields, in declaration order.
 */
package unnamed;

import android.view.Surface;
import android.view.View;

import com.dorsara.streamer.ui.AudioLevelMeter;

public final class AttachParams extends ByteKeyedAction {
    public final AttachListener listener;
    public final Surface surface;
    public final Size2 surfaceSize;
    public final int videoOrientation;
    public final int displayRotation;
    public final View talkbackIndicatorView;
    public final AudioLevelMeter audioLevelMeterView;

    public AttachParams(AttachListener listener, Surface surface, Size2 surfaceSize, int videoOrientation, int displayRotation, View talkbackIndicatorView, AudioLevelMeter audioLevelMeterView) {
        // Tag 21 is fixed for every instance, and no field changes after construction.
        super((byte) 21);
        this.listener = listener;
        this.surface = surface;
        this.surfaceSize = surfaceSize;
        this.videoOrientation = videoOrientation;
        this.displayRotation = displayRotation;
        this.talkbackIndicatorView = talkbackIndicatorView;
        this.audioLevelMeterView = audioLevelMeterView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AttachParams) {
                AttachParams that = (AttachParams) other;
                // Object fields are compared by calling equals on this instance's values, so each
                // of them must be non-null here; the two int fields compare by value.
                if (this.listener.equals(that.listener) && this.surface.equals(that.surface) && this.surfaceSize.equals(that.surfaceSize) && this.videoOrientation == that.videoOrientation && this.displayRotation == that.displayRotation && this.talkbackIndicatorView.equals(that.talkbackIndicatorView) && this.audioLevelMeterView.equals(that.audioLevelMeterView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Field hashes are chained by multiplying the running sum by 31: a listener hash of 2
        // gives 62, then a surface hash of 3 gives (3 + 62) * 31 = 2015, and so on down the
        // fields.
        int h1 = this.listener.hashCode() * 31;
        int h2 = (this.surface.hashCode() + h1) * 31;
        int h3 = (this.surfaceSize.hashCode() + h2) * 31;
        // The int fields go through HashUtils.combine with the running value and 31 instead of
        // being added directly.
        int c = HashUtils.combine(this.videoOrientation, h3, 31);
        int c1 = HashUtils.combine(this.displayRotation, c, 31);
        int h4 = (this.talkbackIndicatorView.hashCode() + c1) * 31;
        return this.audioLevelMeterView.hashCode() + h4;
    }

    @Override
    public final String toString() {
        return "Attach(listener=" + this.listener + ", surface=" + this.surface + ", surfaceSize=" + this.surfaceSize + ", videoOrientation=" + this.videoOrientation + ", displayRotation=" + this.displayRotation + ", talkbackIndicatorView=" + this.talkbackIndicatorView + ", audioLevelMeterView=" + this.audioLevelMeterView + ")";
    }
}
