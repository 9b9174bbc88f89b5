package unnamed;

import kotlin.text.StringsKt;

/** Small text and number helpers the screens and view models call under this name. */
public final class IntParser {
    private IntParser() {
    }

    /** the text shown for a value: its string form, "null" for none (as Kotlin's toString) */
    public static String toText(Object value) {
        return String.valueOf(value);
    }

    /** the text as an int, or defaultValue when it is null or not a decimal int */
    public static int parseOrDefault(int defaultValue, String text) {
        Integer parsed = text == null ? null : StringsKt.toIntOrNull(text);
        return parsed == null ? defaultValue : parsed;
    }

    public static int parse(int defaultValue, String text) {
        return parseOrDefault(defaultValue, text);
    }

    public static int toIntOrDefault(int defaultValue, String text) {
        return parseOrDefault(defaultValue, text);
    }

    /** a stored field that may be null, as the form's (never null) string */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** null, empty or only whitespace */
    public static boolean isBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** the name as shown when it isn't blank */
    public static String displayName(String text) {
        return orEmpty(text);
    }

    /**
     * Whether a connection URL points at a host the licence check singles out (it nags even with a
     * premium licence). The app's list of such hosts isn't in this tree, so the list is empty and no
     * URL is flagged.
     */
    public static boolean isFlaggedUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = android.net.Uri.parse(url).getHost();
        return host != null && FLAGGED_HOSTS.contains(host.toLowerCase(java.util.Locale.ROOT));
    }

    private static final java.util.Set<String> FLAGGED_HOSTS = java.util.Collections.emptySet();

    /** Whether the encoder settings (bitrate mode, profile, B-frames) apply to mime: AVC and HEVC. */
    public static boolean hasEncoderOptions(String mime) {
        return "video/avc".equals(mime) || "video/hevc".equals(mime);
    }

    /** A permission's status as granted or not (accompanist's isGranted); PermissionState.status is already that. */
    public static boolean toBoolean(boolean status) {
        return status;
    }

    /**
     * The Locale a text layer's language tag names (e.g. "de-DE"), or null for "default", a blank tag
     * or one that names no language, where the caller falls back to the device locale.
     */
    public static java.util.Locale localeForTag(String tag) {
        if (tag == null || tag.trim().isEmpty() || tag.equalsIgnoreCase("default")) return null;
        java.util.Locale locale = java.util.Locale.forLanguageTag(tag.trim().replace('_', '-'));
        if (locale.getLanguage().isEmpty()) return null;
        return locale;
    }

    /** A Spacer of the modifier's size (the update screen's gap between its links), handing on to the served Spacer. */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }
}
