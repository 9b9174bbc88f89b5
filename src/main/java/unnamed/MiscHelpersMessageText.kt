// Part of the MiscHelpersKt holder: messageText (the text of a screen's message) and supportedSchemesText, moved here unchanged from MiscHelpersKt.kt.
@file:JvmName("MiscHelpersKt")
@file:JvmMultifileClass

package unnamed

import android.os.Build
import com.softvelum.larixbroadcaster.web.R
import java.text.DecimalFormat
import androidx.compose.runtime.Composer
import unnamed.ProfileEntry as mt3
import unnamed.lifecycleutils.Z
import unnamed.lifecycleutils.d
import unnamed.mischelpers.h
import unnamed.lifecycleutils.q
import unnamed.mischelpers.gk2
import unnamed.asynclauncher.S
import unnamed.mischelpers.a
import unnamed.mischelpers.c
import unnamed.mischelpers.hb1
import unnamed.mischelpers.v53
import unnamed.InvalidValueError as xs3
import unnamed.UnsupportedValueError as ws3
import unnamed.mischelpers.JavaStringMessage as ar3
import unnamed.mischelpers.EmptyMessage as js3
import unnamed.mischelpers.NoUriMessage as ds3
import unnamed.mischelpers.InvalidUriMessage as ft3
import unnamed.mischelpers.NoHostMessage as as3
import unnamed.mischelpers.NoSchemeMessage as cs3
import unnamed.mischelpers.UnsupportedSchemeMessage as ht3
import unnamed.mischelpers.NoAppStreamMessage as yr3
import unnamed.mischelpers.NoPortMessage as bs3
import unnamed.mischelpers.PortOutOfRangeMessage as ss3
import unnamed.mischelpers.PassphraseTooShortMessage as qs3
import unnamed.mischelpers.PassphraseTooLongMessage as ps3
import unnamed.mischelpers.StreamIdTooLongMessage as zs3
import unnamed.mischelpers.NeedAesTypeMessage as ur3
import unnamed.mischelpers.NeedEvenPortMessage as vr3
import unnamed.mischelpers.UnsupportedAesTypeMessage as gt3
import unnamed.mischelpers.NeedLoginPassMessage as wr3
import unnamed.mischelpers.UserinfoFoundMessage as it3
import unnamed.mischelpers.NeedSetAuthMessage as xr3
import unnamed.mischelpers.SettingsParseFailedMessage as vs3
import unnamed.mischelpers.NoCameraFoundMessage as zr3
import unnamed.mischelpers.WidgetInvalidUriMessage as ms3
import unnamed.mischelpers.OverlayTypeNotSupportedMessage as os3
import unnamed.mischelpers.OverlayTypeMissingMessage as ns3
import unnamed.mischelpers.CameraNameMessage as iq3
import unnamed.mischelpers.LogicalCameraMessage as rr3
import unnamed.mischelpers.PhysicalCameraMessage as rs3
import unnamed.mischelpers.CameraFrontMessage as kq3
import unnamed.mischelpers.CameraBackMessage as hq3
import unnamed.mischelpers.CameraExternalMessage as jq3
import unnamed.mischelpers.FpsRangeNoneMessage as rq3
import unnamed.mischelpers.FpsRangeFixedMessage as qq3
import unnamed.mischelpers.FpsRangeVariableMessage as sq3
import unnamed.mischelpers.SupportedFpsRangeTitleMessage as bt3
import unnamed.mischelpers.VideoStabilizationTitleMessage as pq3
import unnamed.mischelpers.OpticalStabilizationTitleMessage as ks3
import unnamed.mischelpers.NoiseReductionTitleMessage as es3
import unnamed.mischelpers.OptionNoneMessage as ls3
import unnamed.mischelpers.VideoStabilizationOffMessage as kt3
import unnamed.mischelpers.VideoStabilizationOnMessage as lt3
import unnamed.mischelpers.NoiseReductionOffMessage as is3
import unnamed.mischelpers.NoiseReductionFastMessage as fs3
import unnamed.mischelpers.NoiseReductionHighQualityMessage as gs3
import unnamed.mischelpers.NoiseReductionMinimalMessage as hs3
import unnamed.mischelpers.SupportedModeTitleMessage as et3
import unnamed.mischelpers.SupportedModeSupportedMessage as dt3
import unnamed.mischelpers.SupportedModeNotSupportedMessage as ct3
import unnamed.mischelpers.KeyFrameIntervalMessage as br3
import unnamed.mischelpers.VariableBitrateModeMessage as jt3
import unnamed.mischelpers.ConstantBitrateModeMessage as lq3
import unnamed.mischelpers.AvcBaselineMessage as tp3
import unnamed.mischelpers.AvcConstrainedBaselineMessage as up3
import unnamed.mischelpers.AvcConstrainedHighMessage as vp3
import unnamed.mischelpers.AvcExtendedMessage as wp3
import unnamed.mischelpers.AvcHighMessage as aq3
import unnamed.mischelpers.AvcHigh10Message as xp3
import unnamed.mischelpers.AvcHigh422Message as yp3
import unnamed.mischelpers.AvcHigh444Message as zp3
import unnamed.mischelpers.AvcMainMessage as bq3
import unnamed.mischelpers.HevcMainMessage as wq3
import unnamed.mischelpers.HevcMain10Message as tq3
import unnamed.mischelpers.HevcMain10Hdr10Message as uq3
import unnamed.mischelpers.HevcMain10Hdr10PlusMessage as vq3
import unnamed.mischelpers.MatchStreamMessage as sr3
import unnamed.mischelpers.MonoMessage as tr3
import unnamed.mischelpers.StereoMessage as ys3
import unnamed.mischelpers.AudioBitrateAutoMessage as cq3
import unnamed.mischelpers.AudioBitrateKbpsMessage as dq3
import unnamed.mischelpers.SampleRateMessage as us3
import unnamed.mischelpers.AudioEffectSummaryMessage as eq3
import unnamed.mischelpers.InputGainMessage as yq3
import unnamed.mischelpers.LayerInvalidUrlMessage as zq3
import unnamed.mischelpers.LayerInvalidHtmlMessage as gq3
import unnamed.mischelpers.LayerDownloadFailedMessage as gr3
import unnamed.mischelpers.LayerErrorInvalidUrlMessage as hr3
import unnamed.mischelpers.LayerMimeTypeMessage as jr3
import unnamed.mischelpers.LayerSaveFailedMessage as kr3
import unnamed.mischelpers.LayerTooLargeMessage as mr3
import unnamed.mischelpers.LayerServerStatusMessage as lr3
import unnamed.mischelpers.OpenErrorMessage as ir3
import unnamed.mischelpers.LayerTestSuccessMessage as pr3
import unnamed.mischelpers.LayerScaleStatusMessage as nr3
import unnamed.mischelpers.LayerSizeStatusMessage as or3
import unnamed.mischelpers.DeleteItemConfirmMessage as mq3
import unnamed.mischelpers.DeleteOverlaysConfirmMessage as oq3
import unnamed.mischelpers.DeleteFiltersConfirmMessage as nq3
import unnamed.mischelpers.TunerErrorMessage as dr3
import unnamed.mischelpers.TunerNoDataMessage as er3
import unnamed.mischelpers.TunerUnknownErrorMessage as fr3
import unnamed.mischelpers.TunerActivateSuccessMessage as cr3
import unnamed.mischelpers.TunerBackupSuccessMessage as fq3
import unnamed.mischelpers.TunerRestoreSuccessMessage as ts3
import unnamed.mischelpers.TunerSyncLicenseSuccessMessage as qr3
import unnamed.mischelpers.ImportedConnectionMessage as xq3
import unnamed.mischelpers.SupportedConnectionsNotFoundMessage as at3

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
    return hb1.i(composer, groupKey, stringId, composer, false)
}

fun messageText(message: mt3, talkback: Boolean, composer: Composer, changed: Int, defaults: Int): String? {
    var useTalkback = talkback
    // With defaults bit 1 set, talkback is false whatever was passed.
    if ((defaults and 1) != 0) {
        useTalkback = false
    }
    if (message is ar3) {
        composer.Z(1694345275)
        val text = v53.S(R.string.java_string, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is js3) {
        composer.Z(985195576)
        composer.q(false)
        return ""
    }
    if (message is ds3) {
        return hb1.i(composer, 1694350474, R.string.no_uri, composer, false)
    }
    if (message is ft3) {
        composer.Z(985383655)
        val uri = message.a
        // An empty URI shows the invalid_uri text, and any other URI is shown as is.
        val text = if (uri.length == 0) v53.R(R.string.invalid_uri, composer) else uri
        composer.q(false)
        return text
    }
    if (message is as3) {
        return hb1.i(composer, 1694358155, R.string.no_host, composer, false)
    }
    if (message is cs3) {
        composer.Z(1694361401)
        val text = v53.S(R.string.no_scheme, arrayOf<Any?>(supportedSchemesText(useTalkback, composer)), composer)
        composer.q(false)
        return text
    }
    if (message is ht3) {
        composer.Z(1694367391)
        val text = v53.S(
            R.string.unsupported_scheme,
            arrayOf<Any?>(message.a, supportedSchemesText(useTalkback, composer)),
            composer
        )
        composer.q(false)
        return text
    }
    if (message is yr3) {
        return hb1.i(composer, 1694374257, R.string.no_app_stream, composer, false)
    }
    if (message is bs3) {
        composer.Z(1694377571)
        val text = v53.S(R.string.no_port, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    if (message is ss3) {
        return hb1.i(composer, 1694381685, R.string.port_out_of_range, composer, false)
    }
    if (message is qs3) {
        composer.Z(1694385504)
        // 10, 80 and 512 are only format arguments for the messages. No length is checked here.
        val text = v53.S(R.string.passphrase_too_short, arrayOf<Any?>(10), composer)
        composer.q(false)
        return text
    }
    if (message is ps3) {
        composer.Z(1694389631)
        val text = v53.S(R.string.passphrase_too_long, arrayOf<Any?>(80), composer)
        composer.q(false)
        return text
    }
    if (message is zs3) {
        composer.Z(1694393661)
        val text = v53.S(R.string.streamid_too_long, arrayOf<Any?>(512), composer)
        composer.q(false)
        return text
    }
    if (message is ur3) {
        return hb1.i(composer, 1694397489, R.string.need_aes_type, composer, false)
    }
    if (message is vr3) {
        return hb1.i(composer, 1694400978, R.string.need_even_port, composer, false)
    }
    if (message is gt3) {
        return hb1.i(composer, 1694404696, R.string.unsupported_aes_type, composer, false)
    }
    if (message is wr3) {
        return hb1.i(composer, 1694408435, R.string.need_login_pass, composer, false)
    }
    if (message is it3) {
        return hb1.i(composer, 1694412018, R.string.userinfo_found, composer, false)
    }
    if (message is xr3) {
        return hb1.i(composer, 1694415505, R.string.need_set_auth, composer, false)
    }
    if (message is xs3) {
        composer.Z(1694418836)
        val text = v53.S(R.string.settings_wrong_value, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is ws3) {
        composer.Z(1694423450)
        val text = v53.S(R.string.settings_unsupported_value, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is vs3) {
        return hb1.i(composer, 1694428441, R.string.settings_parse_failed, composer, false)
    }
    if (message is zr3) {
        return hb1.i(composer, 1694432051, R.string.no_camera_found, composer, false)
    }
    if (message is ms3) {
        return hb1.i(composer, 1694435772, R.string.widget_error_invalid_uri, composer, false)
    }
    if (message is os3) {
        return hb1.i(composer, 1694439966, R.string.overlay_type_not_supported, composer, false)
    }
    if (message is ns3) {
        return hb1.i(composer, 1694444056, R.string.overlay_type_missing, composer, false)
    }
    if (message is iq3) {
        composer.Z(1694447804)
        val camera = message.a
        val facing = camera.c
        // Facing 0 picks cam_front and 1 picks cam_rear. Any other value picks cam_external.
        val stringId = if (facing.toInt() != 0) {
            if (facing.toInt() != 1) R.string.cam_external else R.string.cam_rear
        } else {
            R.string.cam_front
        }
        val text = v53.S(stringId, arrayOf<Any?>(camera.a, camera.h.toInt()), composer)
        composer.q(false)
        return text
    }
    if (message is rr3) {
        composer.Z(1694459388)
        val text = v53.S(R.string.logical_camera_list_item, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is rs3) {
        composer.Z(1694464086)
        val text = v53.S(
            R.string.physical_camera_list_item,
            arrayOf<Any?>(message.c.toInt(), message.a, message.b),
            composer
        )
        composer.q(false)
        return text
    }
    if (message is kq3) {
        composer.Z(1694469322)
        val text = v53.S(R.string.camera_front, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is hq3) {
        composer.Z(1694473161)
        val text = v53.S(R.string.camera_back, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is jq3) {
        composer.Z(1694477101)
        val text = v53.S(R.string.camera_external, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is rq3) {
        return hb1.i(composer, 1694481458, R.string.fps_range_none, composer, false)
    }
    if (message is qq3) {
        composer.Z(1694484654)
        val text = v53.S(R.string.fps_range_fixed, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is sq3) {
        composer.Z(1694488822)
        val text = v53.S(R.string.fps_range_variable, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    if (message is bt3) {
        composer.Z(1694493457)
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
    if (message is pq3) {
        return hb1.i(composer, 1694498658, R.string.video_stabilization_mode_title, composer, false)
    }
    if (message is ks3) {
        return hb1.i(composer, 1694502404, R.string.optical_stabilization_mode_title, composer, false)
    }
    if (message is es3) {
        return hb1.i(composer, 1694506558, R.string.noise_reduction_mode_title, composer, false)
    }
    if (message is ls3) {
        return hb1.i(composer, 1694510383, R.string.option_none, composer, false)
    }
    if (message is kt3) {
        return hb1.i(composer, 1694514107, R.string.video_stabilization_off, composer, false)
    }
    if (message is lt3) {
        return hb1.i(composer, 1694518170, R.string.video_stabilization_on, composer, false)
    }
    if (message is is3) {
        return hb1.i(composer, 1694522103, R.string.noise_reduction_off, composer, false)
    }
    if (message is fs3) {
        return hb1.i(composer, 1694525976, R.string.noise_reduction_fast, composer, false)
    }
    if (message is gs3) {
        return hb1.i(composer, 1694530112, R.string.noise_reduction_high_quality, composer, false)
    }
    if (message is hs3) {
        return hb1.i(composer, 1694534363, R.string.noise_reduction_minimal, composer, false)
    }
    if (message is et3) {
        composer.Z(1694538045)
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
    if (message is dt3) {
        composer.Z(1694543868)
        val text = v53.S(R.string.supported_mode_supported, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is ct3) {
        composer.Z(1694548768)
        val text = v53.S(R.string.supported_mode_not_supported, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is br3) {
        composer.Z(1694553493)
        val text = v53.S(R.string.key_frame_interval_sec, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is jt3) {
        return hb1.i(composer, 1694558329, R.string.variable_bitrate_mode, composer, false)
    }
    if (message is lq3) {
        return hb1.i(composer, 1694562297, R.string.constant_bitrate_mode, composer, false)
    }
    if (message is tp3) {
        composer.Z(-664208715)
        composer.q(false)
        return "Baseline"
    }
    if (message is up3) {
        composer.Z(-66706733)
        composer.q(false)
        return "Constrained Baseline"
    }
    if (message is vp3) {
        composer.Z(-990420044)
        composer.q(false)
        return "Constrained High"
    }
    if (message is wp3) {
        composer.Z(-764070135)
        composer.q(false)
        return "Extended"
    }
    if (message is aq3) {
        composer.Z(994489046)
        composer.q(false)
        return "High"
    }
    if (message is xp3) {
        composer.Z(-722595122)
        composer.q(false)
        return "High 10"
    }
    if (message is yp3) {
        composer.Z(1116982356)
        composer.q(false)
        return "High 4:2:2"
    }
    if (message is zp3) {
        composer.Z(1117053720)
        composer.q(false)
        return "High 4:4:4"
    }
    if (message is bq3) {
        composer.Z(994895245)
        composer.q(false)
        return "Main"
    }
    if (message is wq3) {
        composer.Z(994957741)
        composer.q(false)
        return "Main"
    }
    if (message is tq3) {
        composer.Z(-806723081)
        composer.q(false)
        return "Main 10"
    }
    if (message is uq3) {
        composer.Z(749753165)
        composer.q(false)
        return "Main 10 HDR 10"
    }
    if (message is vq3) {
        composer.Z(1820021436)
        composer.q(false)
        return "Main 10 HDR 10 Plus"
    }
    if (message is sr3) {
        return hb1.i(composer, 1694596080, R.string.match_stream, composer, false)
    }
    if (message is tr3) {
        return hb1.i(composer, 1694598888, R.string.mono, composer, false)
    }
    if (message is ys3) {
        return hb1.i(composer, 1694601482, R.string.stereo, composer, false)
    }
    if (message is cq3) {
        return hb1.i(composer, 1694604886, R.string.audio_bitrate_auto, composer, false)
    }
    if (message is dq3) {
        composer.Z(1694608671)
        val text = v53.S(R.string.audio_bitrate_kbps, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is us3) {
        composer.Z(1694612147)
        val text = v53.S(R.string.sample_rate, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is eq3) {
        composer.Z(1694615915)
        val text = v53.S(R.string.audio_effect_summary, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    if (message is yq3) {
        composer.Z(1694619880)
        // Positive values get a "+" and one decimal, so 3.0 becomes "+3.0". The negative pattern
        // supplies only the "-" prefix and reuses the positive digits, so -1.5 becomes "-1.5".
        val gain = DecimalFormat("+#,#0.0;-#").format(gk2.G(message.a) as Any)
        val text = v53.S(R.string.input_gain_db, arrayOf<Any?>(gain), composer)
        composer.q(false)
        return text
    }
    if (message is zq3) {
        return hb1.i(composer, 1694637557, R.string.layer_invalid_url, composer, false)
    }
    if (message is gq3) {
        return hb1.i(composer, 1694641014, R.string.layer_invalid_html, composer, false)
    }
    if (message is gr3) {
        return hb1.i(composer, 1694648991, R.string.layer_error_download_failed, composer, false)
    }
    if (message is hr3) {
        return hb1.i(composer, 1694653179, R.string.layer_error_invalid_url, composer, false)
    }
    if (message is jr3) {
        return hb1.i(composer, 1694657177, R.string.layer_error_mime_type, composer, false)
    }
    if (message is kr3) {
        return hb1.i(composer, 1694661179, R.string.layer_error_save_failed, composer, false)
    }
    if (message is mr3) {
        return hb1.i(composer, 1694665177, R.string.layer_error_too_large, composer, false)
    }
    if (message is lr3) {
        composer.Z(1694669251)
        val text = v53.S(R.string.layer_error_server_status, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is ir3) {
        composer.Z(1694673502)
        composer.q(false)
        return "Open error: " + message.a
    }
    if (message is pr3) {
        return hb1.i(composer, 1694676406, R.string.layer_test_success, composer, false)
    }
    if (message is nr3) {
        composer.Z(1694680198)
        val text = v53.S(R.string.layer_status_format_scale, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is or3) {
        composer.Z(1694684459)
        val text = v53.S(R.string.layer_status_format_size, arrayOf<Any?>(message.a, message.b), composer)
        composer.q(false)
        return text
    }
    if (message is mq3) {
        composer.Z(1694688697)
        val text = v53.S(R.string.delete_item_cnf, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is oq3) {
        composer.Z(1694692775)
        val text = v53.S(R.string.delete_multiple_overlays_cnf, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is nq3) {
        composer.Z(1694697254)
        val text = v53.S(R.string.delete_multiple_filters_cnf, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is dr3) {
        composer.Z(1694701496)
        val text = v53.S(R.string.tuner_error, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is er3) {
        return hb1.i(composer, 1694705329, R.string.tuner_no_data, composer, false)
    }
    if (message is fr3) {
        return hb1.i(composer, 1694709143, R.string.tuner_unknown_error, composer, false)
    }
    if (message is cr3) {
        return hb1.i(composer, 1694717178, R.string.tuner_activate_success, composer, false)
    }
    if (message is fq3) {
        return hb1.i(composer, 1694720984, R.string.tuner_backup_success, composer, false)
    }
    if (message is ts3) {
        return hb1.i(composer, 1694724761, R.string.tuner_restore_success, composer, false)
    }
    if (message is qr3) {
        return hb1.i(composer, 1694728702, R.string.tuner_sync_license_success, composer, false)
    }
    if (message is xq3) {
        composer.Z(1694732805)
        val text = v53.S(R.string.imported_connection_success, arrayOf<Any?>(message.a), composer)
        composer.q(false)
        return text
    }
    if (message is at3) {
        return hb1.i(composer, 1694737443, R.string.supported_connections_not_found, composer, false)
    }
    // Inferred: BitrateModeTable's profile names are ProfileName values (CodecProfileNames.kt), which show their own
    // text as StreamerUtils.formatError shows them.
    if (message is ProfileName) {
        return message.text
    }
    // An unmatched message type opens and closes its own group, calls t11.d() and returns null.
    composer.Z(1694355188)
    composer.q(false)
    t11.d()
    return null
}
