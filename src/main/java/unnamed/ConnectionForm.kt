// The connection form's intents and field errors, and the check of its URL (StreamViewModel hands them on).
package unnamed

// ---- Intents the form's screen sends to StreamViewModel ----

/** Save the form into its connection, once every field checks out. */
object SaveConnection : ConnectionIntent()

/** Ask before the connection is deleted (sets askForDelete). */
object RequestDelete : ConnectionIntent()

/** Delete the stored connection and close the form. */
object ConfirmDelete : ConnectionIntent()

/** Leave the form; with [discard] unsaved edits are dropped without asking. */
class NavigateBack(@JvmField val discard: Boolean) : ConnectionIntent()

/** Close the delete / discard-changes question. */
object DismissDialog : ConnectionIntent()

// ---- Field errors: EmptyFilter is "no error", the others carry what their message shows ----

/** A field error that reads as its name. */
abstract class NamedLabel(private val name: String) : CodecProfileLabel() {
    override fun toString(): String = name
}

/** No error. */
object EmptyFilter : NamedLabel("Valid")

/** The RTMP CDN needs a login and a password (need_login_pass). */
object AuthOnlyStrategy : NamedLabel("NeedLoginPass")

/** The SRT passphrase is shorter than 10 characters (passphrase_too_short). */
class ShortLatencyStrategy : CodecProfileLabel() {
    override fun equals(other: Any?): Boolean = other is ShortLatencyStrategy
    override fun hashCode(): Int = 10
    override fun toString(): String = "PassphraseTooShort(minLen=10)"
}

/** The SRT passphrase is longer than 80 characters (passphrase_too_long). */
class LongLatencyStrategy : CodecProfileLabel() {
    override fun equals(other: Any?): Boolean = other is LongLatencyStrategy
    override fun hashCode(): Int = 80
    override fun toString(): String = "PassphraseTooLong(maxLen=80)"
}

/** RIST main profile 0 (simple profile) needs an even port (need_even_port). */
object RistDefaultStrategy : NamedLabel("NeedEvenPort")

/** The RIST aes-type is not 128, 192 or 256 (unsupported_aes_type). */
object InvalidAesStrategy : NamedLabel("UnsupportedAesType")

/** A RIST secret is given without aes-type (need_aes_type). */
object SecretStrategy : NamedLabel("NeedAesType")

/** The URL field is empty (no_uri). */
object NoUri : NamedLabel("NoUri")

/** The text is no URI (invalid_uri). */
data class InvalidUri(@JvmField val text: String) : CodecProfileLabel()

/** The URL has no scheme (no_scheme). */
object NoScheme : NamedLabel("NoScheme")

/** The scheme is none the form can stream to (unsupported_scheme). */
data class UnsupportedScheme(@JvmField val scheme: String) : CodecProfileLabel()

/** The URL has no host (no_host). */
object NoHost : NamedLabel("NoHost")

/** The port is above 65535 (port_out_of_range). */
object PortOutOfRange : NamedLabel("PortOutOfRange")

/** An RTMP URL lacks the application or stream name (no_app_stream). */
object NoAppStream : NamedLabel("NoAppStream")

/** An RTMP URL carries user:password; the form's login fields are for that (userinfo_found). */
object UserinfoFound : NamedLabel("UserinfoFound")

/** Checks the form's URL; gives EmptyFilter when it can be saved. */
object UrlValidator {
    @JvmStatic
    fun validate(info: UrlInfo): CodecProfileLabel {
        if (info.text.isBlank()) return NoUri
        if (info.url == null) {
            return when {
                !info.text.contains("://") -> NoScheme
                info.text.substringBefore("://").isEmpty() -> NoScheme
                info.text.substringAfter("://").isBlank() || (info.scheme != null && info.host.isNullOrEmpty()) -> NoHost
                else -> InvalidUri(info.text)
            }
        }
        val scheme = info.scheme ?: return NoScheme
        if (info.protocol == ProtocolType.UNSUPPORTED) return UnsupportedScheme(scheme)
        val host = info.host ?: return NoHost
        if (info.port > 65535) return PortOutOfRange
        // SRT and RIST have no default port.
        if (info.port < 0 && (scheme.equals("srt", ignoreCase = true) || scheme.equals("rist", ignoreCase = true))) {
            return HostPort(scheme, host)
        }
        if (UrlInfo.isRtmp(scheme)) {
            if (info.userInfo != null && !info.acceptUserInfo) return UserinfoFound
            // Publishing needs rtmp://host/app/stream; the talkback form plays whatever path it is given.
            if (!info.talkback && (info.path ?: "").split('/').count { it.isNotEmpty() } < 2) return NoAppStream
        }
        return EmptyFilter
    }
}
