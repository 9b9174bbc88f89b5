// Holder of the settings forms' slider preference and of the text of a form field's error (SliderPrefs.slider,
// errorText), handing on to the served material3 Slider (through Sliders) and the string resources.
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderPrefs {
    private SliderPrefs() {
    }

    /**
     * The text of a form field's error (ConnectionForm's CodecProfileLabel values); "" for EmptyFilter (no error).
     * useTalkback picks the talkback list of supported schemes.
     */
    public static String errorText(Object error, boolean useTalkback, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            useTalkback = false;
        }
        String schemes = StringRes.get(useTalkback ? R.string.supported_schemes_talkback : R.string.supported_schemes,
                composer);
        if (error instanceof NoUri) {
            return StringRes.get(R.string.no_uri, composer);
        }
        if (error instanceof InvalidUri) {
            String text = ((InvalidUri) error).text;
            return text.length() == 0 ? StringRes.get(R.string.invalid_uri, composer) : text;
        }
        if (error instanceof NoHost) {
            return StringRes.get(R.string.no_host, composer);
        }
        if (error instanceof NoScheme) {
            return StringRes.format(R.string.no_scheme, new Object[]{schemes, ""}, composer);
        }
        if (error instanceof UnsupportedScheme) {
            return StringRes.format(R.string.unsupported_scheme, new Object[]{((UnsupportedScheme) error).scheme,
                    schemes}, composer);
        }
        if (error instanceof NoAppStream) {
            return StringRes.get(R.string.no_app_stream, composer);
        }
        if (error instanceof HostPort) {
            HostPort hostPort = (HostPort) error;
            return StringRes.format(R.string.no_port, new Object[]{hostPort.scheme, hostPort.host}, composer);
        }
        if (error instanceof PortOutOfRange) {
            return StringRes.get(R.string.port_out_of_range, composer);
        }
        // 10, 80 and 512 are only format arguments; the lengths are checked by the view model.
        if (error instanceof ShortLatencyStrategy) {
            return StringRes.format(R.string.passphrase_too_short, new Object[]{10}, composer);
        }
        if (error instanceof LongLatencyStrategy) {
            return StringRes.format(R.string.passphrase_too_long, new Object[]{80}, composer);
        }
        if (error instanceof StreamIdTooLong) {
            return StringRes.format(R.string.streamid_too_long, new Object[]{512}, composer);
        }
        if (error instanceof SecretStrategy) {
            return StringRes.get(R.string.need_aes_type, composer);
        }
        if (error instanceof RistDefaultStrategy) {
            return StringRes.get(R.string.need_even_port, composer);
        }
        if (error instanceof InvalidAesStrategy) {
            return StringRes.get(R.string.unsupported_aes_type, composer);
        }
        if (error instanceof AuthOnlyStrategy) {
            return StringRes.get(R.string.need_login_pass, composer);
        }
        if (error instanceof UserinfoFound) {
            return StringRes.get(R.string.userinfo_found, composer);
        }
        return error == null || error instanceof EmptyFilter ? "" : error.toString();
    }

    /**
     * A slider preference: the title, the value text, the slider over range with steps, and the range text; changes
     * go to onChange. Modifier and the icons keep their defaults (inferred plainest form).
     */
    public static void slider(Modifier modifier, boolean enabled, boolean highlighted, Function2 title, Object icon,
            Function2 valueText, Object trailing, float value, ClosedFloatingPointRange<Float> range, int steps,
            Function2 rangeText, Function1 onChange, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1566352915);
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        if (title != null) {
            title.invoke(composer, 0);
        }
        if (valueText != null) {
            valueText.invoke(composer, 0);
        }
        Sliders.slider(value, onChange, modifier, enabled, range, steps, null, null, composer, 0);
        if (rangeText != null) {
            rangeText.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }
}
