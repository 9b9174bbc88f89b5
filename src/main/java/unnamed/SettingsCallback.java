// The stream settings' change callbacks, each writing one setting through SettingsStore's commands; kind picks the
// setting. Kind 5: the idle timeout chosen in ComposableBlock2 (kind 1), as its stored text in seconds.
package unnamed;

import kotlin.Unit;

/**
 * Each instance turns one row's new value into one command and posts it to the settings store;
 * settings and kind are fixed at construction, so one callback serves exactly one setting.
 */
public final class SettingsCallback implements ValueCallback {
    public final SettingsStore settings;
    /**
     * Only 0 to 18 are handled; the constructor does not check it, so an unknown kind fails only
     * when the callback first fires.
     */
    public final byte kind;

    public SettingsCallback(SettingsStore settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The value's runtime type must match the cast of the chosen case, or a ClassCastException
        // is thrown; a null value for a Float, Integer or Long case fails when it is unboxed.
        switch (kind) {
            case 5:
                settings.post(new SetRequestText((String) value));
                return Unit.INSTANCE;
            // Kinds 0-4 and 6-18: SettingsRenderer's rows (switches toggle, so their Boolean is not read; sliders
            // give a Float, number fields an Integer, the reconnect duration a Long of seconds, lists a String).
            case 0:
                settings.post(ToggleTrustAllCerts.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Math.round of the slider's Float gives the nearest int, halves rounding up: 2.5f
                // posts 3, 2.4f posts 2.
                settings.post(new SetStreamingAutostartDelay(Math.round((Float) value)));
                return Unit.INSTANCE;
            case 2:
                settings.post(new SetVolumeKeysAction((String) value));
                return Unit.INSTANCE;
            case 3:
                settings.post(ToggleBypassResolutionVerification.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                settings.post(ToggleDebugWebViews.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                settings.post(ToggleUvcCamera.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                settings.post(new SetFormatRequest((String) value));
                return Unit.INSTANCE;
            case 8:
                settings.post(new SetUvcCameraFrameWidth((Integer) value));
                return Unit.INSTANCE;
            case 9:
                settings.post(new SetUvcCameraFrameHeight((Integer) value));
                return Unit.INSTANCE;
            case 10:
                settings.post(new SetUvcCameraFps((Integer) value));
                return Unit.INSTANCE;
            case 11:
                // Rounded the same way as the autostart delay: a slider at 4.6f posts 4.6 rounded
                // to 5.
                settings.post(new SetConnMax(Math.round((Float) value)));
                return Unit.INSTANCE;
            case 12:
                settings.post(ToggleBypassConnectivityManager.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // The Long of seconds is unboxed, then narrowed to int, keeping its low 32 bits:
                // 90L posts 90, while values beyond the int range would wrap.
                settings.post(new SetReconnectTimeout((int) (long) (Long) value));
                return Unit.INSTANCE;
            case 14:
                settings.post(new SetEnhancedRtmpPacket((String) value));
                return Unit.INSTANCE;
            case 15:
                settings.post(ToggleMetadataSeiTimecode.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                settings.post(new SetMetadataNtpServer((String) value));
                return Unit.INSTANCE;
            case 17:
                settings.post(ToggleReconnect.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                settings.post(ToggleStreamingAutostart.INSTANCE);
                return Unit.INSTANCE;
            // Reached only for a kind outside 0 to 18, so a miswired row fails loudly instead of
            // posting nothing.
            default:
                throw new IllegalStateException("SettingsCallback kind " + kind + " has no setting");
        }
    }
}
