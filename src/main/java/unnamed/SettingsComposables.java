// The stream settings' fixed row texts (composable-singleton lambdas SettingsRenderer shows as titles, summaries and
// slider descriptions). Inferred from SettingsRenderer's rows and SettingsStore's commands: a string resource where the
// tree holds one, else a plain fixed text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static fields, each built once when the class loads; every row text pairs a distinct
 * consecutive key with either a fixed string or a string resource.
 */
public final class SettingsComposables {
    /**
     * Private, so the class only serves its static fields.
     */
    private SettingsComposables() {
    }

    // Autostart: the delay row (its dialog takes the subtitle as title), the slider's value and a note below.
    public static final ComposableLambdaImpl autostartDelayTitle = SettingsTitle.of(-1412732001, "Streaming autostart");
    public static final ComposableLambdaImpl autostartDelaySubtitle = SettingsTitle.of(-1412732002, "Autostart delay");
    /**
     * The slider value gets the unit appended after rounding: a value of 4.6f shows as "5 s".
     */
    public static final ComposableLambdaImpl autostartDelayDescription = sliderValue(-1412732003, " s");
    public static final ComposableLambdaImpl autostartInfo = SettingsTitle.of(-1412732004,
            "With autostart on, streaming starts by itself after the delay");

    // USB (UVC) camera.
    public static final ComposableLambdaImpl uvcCameraTitle = SettingsTitle.of(-1412732005, R.string.pref_category_usb_camera);
    public static final ComposableLambdaImpl uvcFormatTitle = SettingsTitle.of(-1412732006, "Format");
    public static final ComposableLambdaImpl uvcWidthTitle = SettingsTitle.of(-1412732007, "Frame width");
    public static final ComposableLambdaImpl uvcHeightTitle = SettingsTitle.of(-1412732008, "Frame height");
    public static final ComposableLambdaImpl uvcFpsTitle = SettingsTitle.of(-1412732009, "Frame rate");

    // Debugging.
    public static final ComposableLambdaImpl bypassResolutionTitle = SettingsTitle.of(-1412732010,
            R.string.bypass_resolution_verification_title);
    public static final ComposableLambdaImpl bypassResolutionSummary = SettingsTitle.of(-1412732011,
            R.string.bypass_resolution_verification_summary);
    public static final ComposableLambdaImpl debugWebViewsTitle = SettingsTitle.of(-1412732012,
            R.string.web_contents_debugging_enabled_title);
    public static final ComposableLambdaImpl debugWebViewsSummary = SettingsTitle.of(-1412732013,
            R.string.web_contents_debugging_enabled_summary);

    // Controls.
    public static final ComposableLambdaImpl volumeKeysTitle = SettingsTitle.of(-1412732014, R.string.volume_keys_action_title);

    // Protocol and metadata.
    public static final ComposableLambdaImpl enhancedRtmpTitle = SettingsTitle.of(-1412732015, "Enhanced RTMP");
    public static final ComposableLambdaImpl seiTimecodeTitle = SettingsTitle.of(-1412732016, R.string.metadata_sei_timecode_title);
    public static final ComposableLambdaImpl seiTimecodeSummary = SettingsTitle.of(-1412732017, R.string.metadata_sei_timecode_summary);
    public static final ComposableLambdaImpl ntpServerTitle = SettingsTitle.of(-1412732018, R.string.metadata_ntp_server_title);
    public static final ComposableLambdaImpl ntpServerHint = SettingsTitle.of(-1412732019, R.string.metadata_ntp_server_summary);

    // Connection.
    public static final ComposableLambdaImpl connMaxTitle = SettingsTitle.of(-1412732020, "Simultaneous connections");
    /**
     * The empty unit leaves just the number, so 3.0f shows as "3".
     */
    public static final ComposableLambdaImpl connMaxDescription = sliderValue(-1412732021, "");
    /**
     * This row's switch matches the ToggleBypassConnectivityManager command.
     */
    public static final ComposableLambdaImpl bypassNetworkCheckTitle = SettingsTitle.of(-1412732022, "Bypass network check");
    public static final ComposableLambdaImpl bypassNetworkCheckSummary = SettingsTitle.of(-1412732023,
            "Start streaming without asking the connectivity manager for a network");
    public static final ComposableLambdaImpl reconnectTimeoutTitle = SettingsTitle.of(-1412732024, R.string.reconnect_title);
    /**
     * The settings import accepts 1..3600 seconds for this timeout and turns reconnect off on 0.
     */
    public static final ComposableLambdaImpl reconnectTimeoutSubtitle = SettingsTitle.of(-1412732025, "Reconnect timeout, seconds");
    public static final ComposableLambdaImpl trustAllCertsTitle = SettingsTitle.of(-1412732026, R.string.trust_all_certs_title);

    /** A slider dialog's description: given the slider's value (a Float), shows it as a whole number with the unit. */
    public static ComposableLambdaImpl sliderValue(int key, String unit) {
        // Each call wraps a new SliderValueText, so every returned lambda keeps its own unit.
        return new ComposableLambdaImpl(key, false, new SliderValueText(unit));
    }

    /**
     * Raw Function3, so all three arguments arrive as Object and are cast in invoke. A value that
     * is not a Float fails the cast with a ClassCastException.
     */
    private static final class SliderValueText implements Function3 {
        /**
         * Set once in the constructor and appended after the rounded number.
         */
        private final String unit;

        SliderValueText(String unit) {
            this.unit = unit;
        }

        @Override
        public Object invoke(Object value, Object composerArg, Object flagsArg) {
            Composer composer = (Composer) composerArg;
            int flags = (Integer) flagsArg;
            // The first argument is false only when flags masked with 0x11 equals exactly 16. For
            // example, flags 16 gives 16 and passes false, while 17 or 0 passes true. When the
            // composer does not execute, the group is skipped.
            if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                // Math.round on a Float gives an int, with halves rounding up: 2.5f becomes 3.
                // String concatenation then adds the unit.
                String shown = Math.round((Float) value) + unit;
                // Only the text is passed; the remaining arguments are zeros and nulls with a
                // defaults mask, so the text's other properties come from TextComposable's own
                // handling.
                TextComposable.text(shown, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                // Skipping leaves the previous output of this group in place instead of drawing
                // the text again.
                composer.skipToGroupEnd();
            }
            // The Kotlin function type expects a return value, so Unit is returned in both
            // branches.
            return Unit.INSTANCE;
        }
    }
}
