// Part of the MiscHelpersKt holder: messageText (the text of a screen's message) and supportedSchemesText, moved here unchanged from MiscHelpersKt.kt.
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import android.os.Build
import com.softvelum.larixbroadcaster.web.R
import java.text.DecimalFormat
import androidx.compose.runtime.Composer
import unnamed.ProfileEntry
import unnamed.lifecycleutils.d
import unnamed.mischelpers.h
import unnamed.lifecycleutils.q
import unnamed.mischelpers.gk2
import unnamed.mischelpers.a
import unnamed.mischelpers.c
import unnamed.mischelpers.hb1
import unnamed.mischelpers.v53
import unnamed.InvalidValueError
import unnamed.UnsupportedValueError
import unnamed.mischelpers.JavaStringMessage
import unnamed.mischelpers.EmptyMessage
import unnamed.mischelpers.NoUriMessage
import unnamed.mischelpers.InvalidUriMessage
import unnamed.mischelpers.NoHostMessage
import unnamed.mischelpers.NoSchemeMessage
import unnamed.mischelpers.UnsupportedSchemeMessage
import unnamed.mischelpers.NoAppStreamMessage
import unnamed.mischelpers.NoPortMessage
import unnamed.mischelpers.PortOutOfRangeMessage
import unnamed.mischelpers.PassphraseTooShortMessage
import unnamed.mischelpers.PassphraseTooLongMessage
import unnamed.mischelpers.StreamIdTooLongMessage
import unnamed.mischelpers.NeedAesTypeMessage
import unnamed.mischelpers.NeedEvenPortMessage
import unnamed.mischelpers.UnsupportedAesTypeMessage
import unnamed.mischelpers.NeedLoginPassMessage
import unnamed.mischelpers.UserinfoFoundMessage
import unnamed.mischelpers.NeedSetAuthMessage
import unnamed.mischelpers.SettingsParseFailedMessage
import unnamed.mischelpers.NoCameraFoundMessage
import unnamed.mischelpers.WidgetInvalidUriMessage
import unnamed.mischelpers.OverlayTypeNotSupportedMessage
import unnamed.mischelpers.OverlayTypeMissingMessage
import unnamed.mischelpers.CameraNameMessage
import unnamed.mischelpers.LogicalCameraMessage
import unnamed.mischelpers.PhysicalCameraMessage
import unnamed.mischelpers.CameraFrontMessage
import unnamed.mischelpers.CameraBackMessage
import unnamed.mischelpers.CameraExternalMessage
import unnamed.mischelpers.FpsRangeNoneMessage
import unnamed.mischelpers.FpsRangeFixedMessage
import unnamed.mischelpers.FpsRangeVariableMessage
import unnamed.mischelpers.SupportedFpsRangeTitleMessage
import unnamed.mischelpers.VideoStabilizationTitleMessage
import unnamed.mischelpers.OpticalStabilizationTitleMessage
import unnamed.mischelpers.NoiseReductionTitleMessage
import unnamed.mischelpers.OptionNoneMessage
import unnamed.mischelpers.VideoStabilizationOffMessage
import unnamed.mischelpers.VideoStabilizationOnMessage
import unnamed.mischelpers.NoiseReductionOffMessage
import unnamed.mischelpers.NoiseReductionFastMessage
import unnamed.mischelpers.NoiseReductionHighQualityMessage
import unnamed.mischelpers.NoiseReductionMinimalMessage
import unnamed.mischelpers.SupportedModeTitleMessage
import unnamed.mischelpers.SupportedModeSupportedMessage
import unnamed.mischelpers.SupportedModeNotSupportedMessage
import unnamed.mischelpers.KeyFrameIntervalMessage
import unnamed.mischelpers.VariableBitrateModeMessage
import unnamed.mischelpers.ConstantBitrateModeMessage
import unnamed.mischelpers.AvcBaselineMessage
import unnamed.mischelpers.AvcConstrainedBaselineMessage
import unnamed.mischelpers.AvcConstrainedHighMessage
import unnamed.mischelpers.AvcExtendedMessage
import unnamed.mischelpers.AvcHighMessage
import unnamed.mischelpers.AvcHigh10Message
import unnamed.mischelpers.AvcHigh422Message
import unnamed.mischelpers.AvcHigh444Message
import unnamed.mischelpers.AvcMainMessage
import unnamed.mischelpers.HevcMainMessage
import unnamed.mischelpers.HevcMain10Message
import unnamed.mischelpers.HevcMain10Hdr10Message
import unnamed.mischelpers.HevcMain10Hdr10PlusMessage
import unnamed.mischelpers.MatchStreamMessage
import unnamed.mischelpers.MonoMessage
import unnamed.mischelpers.StereoMessage
import unnamed.mischelpers.AudioBitrateAutoMessage
import unnamed.mischelpers.AudioBitrateKbpsMessage
import unnamed.mischelpers.SampleRateMessage
import unnamed.mischelpers.AudioEffectSummaryMessage
import unnamed.mischelpers.InputGainMessage
import unnamed.mischelpers.LayerInvalidUrlMessage
import unnamed.mischelpers.LayerInvalidHtmlMessage
import unnamed.mischelpers.LayerDownloadFailedMessage
import unnamed.mischelpers.LayerErrorInvalidUrlMessage
import unnamed.mischelpers.LayerMimeTypeMessage
import unnamed.mischelpers.LayerSaveFailedMessage
import unnamed.mischelpers.LayerTooLargeMessage
import unnamed.mischelpers.LayerServerStatusMessage
import unnamed.mischelpers.OpenErrorMessage
import unnamed.mischelpers.LayerTestSuccessMessage
import unnamed.mischelpers.LayerScaleStatusMessage
import unnamed.mischelpers.LayerSizeStatusMessage
import unnamed.mischelpers.DeleteItemConfirmMessage
import unnamed.mischelpers.DeleteOverlaysConfirmMessage
import unnamed.mischelpers.DeleteFiltersConfirmMessage
import unnamed.mischelpers.TunerErrorMessage
import unnamed.mischelpers.TunerNoDataMessage
import unnamed.mischelpers.TunerUnknownErrorMessage
import unnamed.mischelpers.TunerActivateSuccessMessage
import unnamed.mischelpers.TunerBackupSuccessMessage
import unnamed.mischelpers.TunerRestoreSuccessMessage
import unnamed.mischelpers.TunerSyncLicenseSuccessMessage
import unnamed.mischelpers.ImportedConnectionMessage
import unnamed.mischelpers.SupportedConnectionsNotFoundMessage

/**
 * Builds the scheme list that the two scheme error branches of messageText quote. It picks one
 * string id and one group key for the case, then passes both to hb1.i together with the composer.
 * For example, talkback false on API 28 takes supported_schemes_v24 with key 1108384847. Talkback
 * false on API 29 or later takes supported_schemes with key 1108382795.
 */
fun supportedSchemesText(talkback: Boolean, composer: Composer): String {
    val stringId: Int
    val groupKey: Int
    // Talkback wording wins over the API level check. Each branch uses its own group key, so the
    // composer groups stay distinct.
    if (talkback) {
        stringId = R.string.supported_schemes_talkback
        groupKey = 1108379508
    } else if (Build.VERSION.SDK_INT >= 29) {
        stringId = R.string.supported_schemes
        groupKey = 1108382795
    } else {
        stringId = R.string.supported_schemes_v24
        groupKey = 1108384847
    }
    // One call serves all three cases, and only the key and the id differ between them. A new
    // wording therefore needs a new branch that assigns both vals, with a key that no other branch
    // uses.
    return hb1.i(composer, groupKey, stringId, composer, false)
}

/**
 * Maps a message object to its display text by testing its runtime type against a fixed sequence
 * of classes. The first match returns, so the order of the checks decides the result for any
 * object that would pass two of them. Messages without arguments go through a single hb1.i call
 * with a branch key and a string id. The others open a replace group, build their text, and call
 * composer.q(false) before returning. Null comes back only when no check matches, and
 * getErrorMessage turns that null, or a null message, into an empty string.
 */
fun messageText(message: ProfileEntry, talkback: Boolean, composer: Composer, changed: Int, defaults: Int): String? {
    // Copied into a var so the defaults bit can override it. Only the NoSchemeMessage and
    // UnsupportedSchemeMessage branches read useTalkback, and they pass it on through
    // supportedSchemesText.
    var useTalkback = talkback
    // With defaults bit 1 set, talkback is false whatever was passed.
    if ((defaults and 1) != 0) {
        useTalkback = false
    }
    // message.a is the one format argument of java_string. The text is built after
    // startReplaceGroup and before composer.q(false), so the v53.S call runs inside this branch's
    // group.
    if (message is JavaStringMessage) {
        composer.startReplaceGroup(1694345275)
        val text = v53.S(R.string.java_string, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // Returns an empty string, which is not the same as the null of the unmatched case. No
    // resource is read here, but a group with its own key is still opened and followed by
    // composer.q(false).
    if (message is EmptyMessage) {
        composer.startReplaceGroup(985195576)
        composer.q(false)
        return ""
    }
    // Each message that takes no argument needs just one call. hb1.i receives the composer, a key
    // for this branch and the string id, and its result is returned directly.
    if (message is NoUriMessage) {
        return hb1.i(composer, 1694350474, R.string.no_uri, composer, false)
    }
    if (message is InvalidUriMessage) {
        composer.startReplaceGroup(985383655)
        val uri = message.a
        // An empty URI shows the invalid_uri text, and any other URI is shown as is.
        val text = if (uri.length == 0) v53.R(R.string.invalid_uri, composer) else uri
        composer.q(false)
        return text
    }
    if (message is NoHostMessage) {
        return hb1.i(composer, 1694358155, R.string.no_host, composer, false)
    }
    // The scheme list comes from a nested supportedSchemesText call made between startReplaceGroup
    // and composer.q(false), so its own keyed call runs inside this group. For example, with
    // useTalkback true the argument is the supported_schemes_talkback text.
    if (message is NoSchemeMessage) {
        composer.startReplaceGroup(1694361401)
        val text = v53.S(R.string.no_scheme, arrayOf<Any?>(supportedSchemesText(useTalkback, composer)), composer)
        composer.q(false)
        return text
    }
    // This branch passes two format arguments in a fixed order, message.a first and then the
    // scheme list. The placeholders of unsupported_scheme must follow that order.
    if (message is UnsupportedSchemeMessage) {
        composer.startReplaceGroup(1694367391)
        val text = v53.S(
            R.string.unsupported_scheme,
            arrayOf<Any?>(message.a, supportedSchemesText(useTalkback, composer)),
            composer
        )
        composer.q(false)
        return text
    }
    if (message is NoAppStreamMessage) {
        return hb1.i(composer, 1694374257, R.string.no_app_stream, composer, false)
    }
    // message.a and then message.b are passed as two format arguments, so no_port needs two
    // placeholders in that order.
    if (message is NoPortMessage) {
        composer.startReplaceGroup(1694377571)
        val text = v53.S(R.string.no_port, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    // Unlike the NoPortMessage branch, this one passes no format argument at all.
    if (message is PortOutOfRangeMessage) {
        return hb1.i(composer, 1694381685, R.string.port_out_of_range, composer, false)
    }
    if (message is PassphraseTooShortMessage) {
        composer.startReplaceGroup(1694385504)
        // 10, 80 and 512 are only format arguments for the messages. No length is checked here.
        val text = v53.S(R.string.passphrase_too_short, arrayOf<Any?>(10), composer)
        composer.q(false)
        return text
    }
    if (message is PassphraseTooLongMessage) {
        composer.startReplaceGroup(1694389631)
        // 80 is a literal in this call, so the maximum shown to the user changes only by editing
        // it here.
        val text = v53.S(R.string.passphrase_too_long, arrayOf<Any?>(80), composer)
        composer.q(false)
        return text
    }
    if (message is StreamIdTooLongMessage) {
        composer.startReplaceGroup(1694393661)
        // Same pattern as the passphrase branches: 512 is boxed as an Int and passed as the single
        // argument.
        val text = v53.S(R.string.streamid_too_long, arrayOf<Any?>(512), composer)
        composer.q(false)
        return text
    }
    // The AES, port parity and authentication messages that follow all use the no-argument
    // pattern: one hb1.i call with a branch key and a string id.
    if (message is NeedAesTypeMessage) {
        return hb1.i(composer, 1694397489, R.string.need_aes_type, composer, false)
    }
    if (message is NeedEvenPortMessage) {
        return hb1.i(composer, 1694400978, R.string.need_even_port, composer, false)
    }
    if (message is UnsupportedAesTypeMessage) {
        return hb1.i(composer, 1694404696, R.string.unsupported_aes_type, composer, false)
    }
    if (message is NeedLoginPassMessage) {
        return hb1.i(composer, 1694408435, R.string.need_login_pass, composer, false)
    }
    if (message is UserinfoFoundMessage) {
        return hb1.i(composer, 1694412018, R.string.userinfo_found, composer, false)
    }
    if (message is NeedSetAuthMessage) {
        return hb1.i(composer, 1694415505, R.string.need_set_auth, composer, false)
    }
    // InvalidValueError and UnsupportedValueError come from this package rather than from
    // mischelpers, but they are matched in the same chain. Each passes message.a to its own
    // settings string.
    if (message is InvalidValueError) {
        composer.startReplaceGroup(1694418836)
        val text = v53.S(R.string.settings_wrong_value, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is UnsupportedValueError) {
        composer.startReplaceGroup(1694423450)
        val text = v53.S(R.string.settings_unsupported_value, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is SettingsParseFailedMessage) {
        return hb1.i(composer, 1694428441, R.string.settings_parse_failed, composer, false)
    }
    if (message is NoCameraFoundMessage) {
        return hb1.i(composer, 1694432051, R.string.no_camera_found, composer, false)
    }
    if (message is WidgetInvalidUriMessage) {
        return hb1.i(composer, 1694435772, R.string.widget_error_invalid_uri, composer, false)
    }
    if (message is OverlayTypeNotSupportedMessage) {
        return hb1.i(composer, 1694439966, R.string.overlay_type_not_supported, composer, false)
    }
    if (message is OverlayTypeMissingMessage) {
        return hb1.i(composer, 1694444056, R.string.overlay_type_missing, composer, false)
    }
    if (message is CameraNameMessage) {
        composer.startReplaceGroup(1694447804)
        val camera = message.a
        val facing = camera.c
        // Facing 0 picks cam_front and 1 picks cam_rear. Any other value picks cam_external.
        val stringId = if (facing.toInt() != 0) {
            if (facing.toInt() != 1) R.string.cam_external else R.string.cam_rear
        } else {
            R.string.cam_front
        }
        // All three camera strings share one argument list: camera.a, then camera.h converted with
        // toInt(). Each of them must therefore accept the same placeholders. For facing 1, for
        // example, cam_rear is formatted with those two values.
        val text = v53.S(stringId, arrayOf<Any?>(camera.a, camera.h.toInt()), composer)
        composer.q(false)
        return text
    }
    if (message is LogicalCameraMessage) {
        composer.startReplaceGroup(1694459388)
        val text = v53.S(R.string.logical_camera_list_item, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is PhysicalCameraMessage) {
        composer.startReplaceGroup(1694464086)
        // message.c goes first, converted with toInt(), followed by message.a and message.b.
        // physical_camera_list_item must therefore expect an integer as its first placeholder.
        val text = v53.S(
            R.string.physical_camera_list_item,
            arrayOf<Any?>(message.c.toInt(), message.a, message.b),
            composer
        )
        composer.q(false)
        return text
    }
    // The front, back and external camera messages each format message.a into their own string.
    // Only the string id and the group key differ between the three.
    if (message is CameraFrontMessage) {
        composer.startReplaceGroup(1694469322)
        val text = v53.S(R.string.camera_front, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is CameraBackMessage) {
        composer.startReplaceGroup(1694473161)
        val text = v53.S(R.string.camera_back, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is CameraExternalMessage) {
        composer.startReplaceGroup(1694477101)
        val text = v53.S(R.string.camera_external, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // With no range, the fixed fps_range_none text is used. A fixed range passes one argument,
    // message.a, and a variable range passes two, message.a and then message.b.
    if (message is FpsRangeNoneMessage) {
        return hb1.i(composer, 1694481458, R.string.fps_range_none, composer, false)
    }
    if (message is FpsRangeFixedMessage) {
        composer.startReplaceGroup(1694484654)
        val text = v53.S(R.string.fps_range_fixed, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is FpsRangeVariableMessage) {
        composer.startReplaceGroup(1694488822)
        val text = v53.S(R.string.fps_range_variable, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    if (message is SupportedFpsRangeTitleMessage) {
        // The nested text becomes the only argument of supported_fps_range_title. If message.a is
        // itself a SupportedFpsRangeTitleMessage, this same branch runs again one level deeper
        // inside the current group.
        composer.startReplaceGroup(1694493457)
        // Nested messages are rendered through the same function with changed 8 and defaults 1, so
        // their talkback flag is false.
        val text = v53.S(
            R.string.supported_fps_range_title,
            arrayOf<Any?>(messageText(message.a, false, composer, 8, 1)),
            composer
        )
        composer.q(false)
        return text
    }
    // Titles and option labels for stabilization and noise reduction are plain resources,
    // formatted with no arguments.
    if (message is VideoStabilizationTitleMessage) {
        return hb1.i(composer, 1694498658, R.string.video_stabilization_mode_title, composer, false)
    }
    if (message is OpticalStabilizationTitleMessage) {
        return hb1.i(composer, 1694502404, R.string.optical_stabilization_mode_title, composer, false)
    }
    if (message is NoiseReductionTitleMessage) {
        return hb1.i(composer, 1694506558, R.string.noise_reduction_mode_title, composer, false)
    }
    if (message is OptionNoneMessage) {
        return hb1.i(composer, 1694510383, R.string.option_none, composer, false)
    }
    if (message is VideoStabilizationOffMessage) {
        return hb1.i(composer, 1694514107, R.string.video_stabilization_off, composer, false)
    }
    if (message is VideoStabilizationOnMessage) {
        return hb1.i(composer, 1694518170, R.string.video_stabilization_on, composer, false)
    }
    if (message is NoiseReductionOffMessage) {
        return hb1.i(composer, 1694522103, R.string.noise_reduction_off, composer, false)
    }
    if (message is NoiseReductionFastMessage) {
        return hb1.i(composer, 1694525976, R.string.noise_reduction_fast, composer, false)
    }
    if (message is NoiseReductionHighQualityMessage) {
        return hb1.i(composer, 1694530112, R.string.noise_reduction_high_quality, composer, false)
    }
    if (message is NoiseReductionMinimalMessage) {
        return hb1.i(composer, 1694534363, R.string.noise_reduction_minimal, composer, false)
    }
    if (message is SupportedModeTitleMessage) {
        composer.startReplaceGroup(1694538045)
        // Two nested renders run in order, message.a and then message.b, each with talkback forced
        // off. A nested message that matches no check returns null, and that null is passed on as
        // its format argument.
        val text = v53.S(
            R.string.supported_mode_title,
            arrayOf<Any?>(
                messageText(message.a, false, composer, 8, 1),
                messageText(message.b, false, composer, 8, 1)
            ),
            composer
        )
        composer.q(false)
        return text
    }
    // The supported and not-supported mode lines each take message.a as their only format
    // argument.
    if (message is SupportedModeSupportedMessage) {
        composer.startReplaceGroup(1694543868)
        val text = v53.S(R.string.supported_mode_supported, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is SupportedModeNotSupportedMessage) {
        composer.startReplaceGroup(1694548768)
        val text = v53.S(R.string.supported_mode_not_supported, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // key_frame_interval_sec gets message.a as its one argument.
    if (message is KeyFrameIntervalMessage) {
        composer.startReplaceGroup(1694553493)
        val text = v53.S(R.string.key_frame_interval_sec, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // The two bitrate mode labels are plain resources with no arguments.
    if (message is VariableBitrateModeMessage) {
        return hb1.i(composer, 1694558329, R.string.variable_bitrate_mode, composer, false)
    }
    if (message is ConstantBitrateModeMessage) {
        return hb1.i(composer, 1694562297, R.string.constant_bitrate_mode, composer, false)
    }
    // From here on, the AVC and HEVC profile names are string literals rather than resources, so
    // they read the same in any locale. Each one still opens a group with a key of its own before
    // returning.
    if (message is AvcBaselineMessage) {
        composer.startReplaceGroup(-664208715)
        composer.q(false)
        return "Baseline"
    }
    if (message is AvcConstrainedBaselineMessage) {
        composer.startReplaceGroup(-66706733)
        composer.q(false)
        return "Constrained Baseline"
    }
    if (message is AvcConstrainedHighMessage) {
        composer.startReplaceGroup(-990420044)
        composer.q(false)
        return "Constrained High"
    }
    if (message is AvcExtendedMessage) {
        composer.startReplaceGroup(-764070135)
        composer.q(false)
        return "Extended"
    }
    if (message is AvcHighMessage) {
        composer.startReplaceGroup(994489046)
        composer.q(false)
        return "High"
    }
    if (message is AvcHigh10Message) {
        composer.startReplaceGroup(-722595122)
        composer.q(false)
        return "High 10"
    }
    if (message is AvcHigh422Message) {
        composer.startReplaceGroup(1116982356)
        composer.q(false)
        return "High 4:2:2"
    }
    if (message is AvcHigh444Message) {
        composer.startReplaceGroup(1117053720)
        composer.q(false)
        return "High 4:4:4"
    }
    if (message is AvcMainMessage) {
        composer.startReplaceGroup(994895245)
        composer.q(false)
        return "Main"
    }
    // AvcMainMessage and HevcMainMessage both return "Main". They differ only in type and group
    // key, so the returned text alone cannot tell the two codecs apart.
    if (message is HevcMainMessage) {
        composer.startReplaceGroup(994957741)
        composer.q(false)
        return "Main"
    }
    if (message is HevcMain10Message) {
        composer.startReplaceGroup(-806723081)
        composer.q(false)
        return "Main 10"
    }
    if (message is HevcMain10Hdr10Message) {
        composer.startReplaceGroup(749753165)
        composer.q(false)
        return "Main 10 HDR 10"
    }
    if (message is HevcMain10Hdr10PlusMessage) {
        composer.startReplaceGroup(1820021436)
        composer.q(false)
        return "Main 10 HDR 10 Plus"
    }
    // The audio channel labels and the automatic bitrate label are plain resources.
    // AudioBitrateKbpsMessage and SampleRateMessage below each add message.a as their single
    // argument.
    if (message is MatchStreamMessage) {
        return hb1.i(composer, 1694596080, R.string.match_stream, composer, false)
    }
    if (message is MonoMessage) {
        return hb1.i(composer, 1694598888, R.string.mono, composer, false)
    }
    if (message is StereoMessage) {
        return hb1.i(composer, 1694601482, R.string.stereo, composer, false)
    }
    if (message is AudioBitrateAutoMessage) {
        return hb1.i(composer, 1694604886, R.string.audio_bitrate_auto, composer, false)
    }
    if (message is AudioBitrateKbpsMessage) {
        composer.startReplaceGroup(1694608671)
        val text = v53.S(R.string.audio_bitrate_kbps, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is SampleRateMessage) {
        composer.startReplaceGroup(1694612147)
        val text = v53.S(R.string.sample_rate, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // audio_effect_summary receives two arguments, message.a and then message.b.
    if (message is AudioEffectSummaryMessage) {
        composer.startReplaceGroup(1694615915)
        val text = v53.S(R.string.audio_effect_summary, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    if (message is InputGainMessage) {
        composer.startReplaceGroup(1694619880)
        // Positive values get a "+" and one decimal, so 3.0 becomes "+3.0". The negative pattern
        // supplies only the "-" prefix and reuses the positive digits, so -1.5 becomes "-1.5".
        val gain = DecimalFormat("+#,#0.0;-#").format(gk2.G(message.a) as Any)
        // The gain is formatted before v53.S is called, so input_gain_db receives a finished
        // string such as "+3.0" rather than a number. Its placeholder must accept a string.
        val text = v53.S(R.string.input_gain_db, arrayOf<Any?>(gain), composer)
        composer.q(false)
        return text
    }
    // Most layer errors are plain resources. LayerServerStatusMessage is the exception and formats
    // message.a into layer_error_server_status.
    if (message is LayerInvalidUrlMessage) {
        return hb1.i(composer, 1694637557, R.string.layer_invalid_url, composer, false)
    }
    if (message is LayerInvalidHtmlMessage) {
        return hb1.i(composer, 1694641014, R.string.layer_invalid_html, composer, false)
    }
    if (message is LayerDownloadFailedMessage) {
        return hb1.i(composer, 1694648991, R.string.layer_error_download_failed, composer, false)
    }
    if (message is LayerErrorInvalidUrlMessage) {
        return hb1.i(composer, 1694653179, R.string.layer_error_invalid_url, composer, false)
    }
    if (message is LayerMimeTypeMessage) {
        return hb1.i(composer, 1694657177, R.string.layer_error_mime_type, composer, false)
    }
    if (message is LayerSaveFailedMessage) {
        return hb1.i(composer, 1694661179, R.string.layer_error_save_failed, composer, false)
    }
    if (message is LayerTooLargeMessage) {
        return hb1.i(composer, 1694665177, R.string.layer_error_too_large, composer, false)
    }
    if (message is LayerServerStatusMessage) {
        composer.startReplaceGroup(1694669251)
        val text = v53.S(R.string.layer_error_server_status, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // Builds its text by concatenating an English literal with message.a, rather than reading a
    // resource. If a is "x", for example, the result is "Open error: x".
    if (message is OpenErrorMessage) {
        composer.startReplaceGroup(1694673502)
        composer.q(false)
        return "Open error: " + message.a
    }
    if (message is LayerTestSuccessMessage) {
        return hb1.i(composer, 1694676406, R.string.layer_test_success, composer, false)
    }
    // The layer status lines format one value for scale and two, message.a then message.b, for
    // size.
    if (message is LayerScaleStatusMessage) {
        composer.startReplaceGroup(1694680198)
        val text = v53.S(R.string.layer_status_format_scale, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is LayerSizeStatusMessage) {
        composer.startReplaceGroup(1694684459)
        val text = v53.S(R.string.layer_status_format_size, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    // The delete confirmations format message.a into one of three strings, and the string is
    // chosen by the message type alone.
    if (message is DeleteItemConfirmMessage) {
        composer.startReplaceGroup(1694688697)
        val text = v53.S(R.string.delete_item_cnf, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is DeleteOverlaysConfirmMessage) {
        composer.startReplaceGroup(1694692775)
        val text = v53.S(R.string.delete_multiple_overlays_cnf, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is DeleteFiltersConfirmMessage) {
        composer.startReplaceGroup(1694697254)
        val text = v53.S(R.string.delete_multiple_filters_cnf, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    // Among the tuner messages, only TunerErrorMessage takes an argument, message.a. The others
    // map straight to fixed resources.
    if (message is TunerErrorMessage) {
        composer.startReplaceGroup(1694701496)
        val text = v53.S(R.string.tuner_error, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is TunerNoDataMessage) {
        return hb1.i(composer, 1694705329, R.string.tuner_no_data, composer, false)
    }
    if (message is TunerUnknownErrorMessage) {
        return hb1.i(composer, 1694709143, R.string.tuner_unknown_error, composer, false)
    }
    if (message is TunerActivateSuccessMessage) {
        return hb1.i(composer, 1694717178, R.string.tuner_activate_success, composer, false)
    }
    if (message is TunerBackupSuccessMessage) {
        return hb1.i(composer, 1694720984, R.string.tuner_backup_success, composer, false)
    }
    if (message is TunerRestoreSuccessMessage) {
        return hb1.i(composer, 1694724761, R.string.tuner_restore_success, composer, false)
    }
    if (message is TunerSyncLicenseSuccessMessage) {
        return hb1.i(composer, 1694728702, R.string.tuner_sync_license_success, composer, false)
    }
    // message.a is the single argument of imported_connection_success.
    if (message is ImportedConnectionMessage) {
        composer.startReplaceGroup(1694732805)
        val text = v53.S(R.string.imported_connection_success, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is SupportedConnectionsNotFoundMessage) {
        return hb1.i(composer, 1694737443, R.string.supported_connections_not_found, composer, false)
    }
    // Inferred: BitrateModeTable's profile names are ProfileName values (CodecProfileNames.kt), which show their own
    // text as StreamerUtils.formatError shows them.
    if (message is ProfileName) {
        // Unlike the branches above, this one calls no composer method and returns the object's
        // own text. As the last typed check, it runs only when none of the earlier checks matched.
        return message.text
    }
    // An unmatched message type opens and closes its own group, calls t11.d() and returns null.
    composer.startReplaceGroup(1694355188)
    composer.q(false)
    t11.d()
    return null
}
