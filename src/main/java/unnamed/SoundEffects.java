/*
 * Singleton that asks Android's SoundEffectConstants for the sound constant of a focus direction.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class SoundEffects {

    public static final SoundEffects INSTANCE = new SoundEffects();

    public final int focusSoundConstant(int direction, boolean isSide) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, isSide);
    }
}
