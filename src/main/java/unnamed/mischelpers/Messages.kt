// The messages a screen shows (validation errors, choice names, statuses): each a ProfileEntry that
// MiscHelpersKt.messageText turns into text. A message without values is a single object.
package unnamed.mischelpers

import unnamed.CameraInfo
import unnamed.ProfileEntry

/** java_string */
class JavaStringMessage(@JvmField val a: Any?) : ProfileEntry

/** "" */
object EmptyMessage : ProfileEntry

/** no_uri */
object NoUriMessage : ProfileEntry

/** invalid_uri */
class InvalidUriMessage(@JvmField val a: String) : ProfileEntry

/** no_host */
object NoHostMessage : ProfileEntry

/** no_scheme */
object NoSchemeMessage : ProfileEntry

/** unsupported_scheme */
class UnsupportedSchemeMessage(@JvmField val a: Any?) : ProfileEntry

/** no_app_stream */
object NoAppStreamMessage : ProfileEntry

/** no_port */
class NoPortMessage(@JvmField val a: Any?, @JvmField val b: Any?) : ProfileEntry

/** port_out_of_range */
object PortOutOfRangeMessage : ProfileEntry

/** passphrase_too_short */
object PassphraseTooShortMessage : ProfileEntry

/** passphrase_too_long */
object PassphraseTooLongMessage : ProfileEntry

/** streamid_too_long */
object StreamIdTooLongMessage : ProfileEntry

/** need_aes_type */
object NeedAesTypeMessage : ProfileEntry

/** need_even_port */
object NeedEvenPortMessage : ProfileEntry

/** unsupported_aes_type */
object UnsupportedAesTypeMessage : ProfileEntry

/** need_login_pass */
object NeedLoginPassMessage : ProfileEntry

/** userinfo_found */
object UserinfoFoundMessage : ProfileEntry

/** need_set_auth */
object NeedSetAuthMessage : ProfileEntry

/** settings_parse_failed */
object SettingsParseFailedMessage : ProfileEntry

/** no_camera_found */
object NoCameraFoundMessage : ProfileEntry

/** widget_error_invalid_uri */
object WidgetInvalidUriMessage : ProfileEntry

/** overlay_type_not_supported */
object OverlayTypeNotSupportedMessage : ProfileEntry

/** overlay_type_missing */
object OverlayTypeMissingMessage : ProfileEntry

/** cam_external */
class CameraNameMessage(@JvmField val a: CameraInfo) : ProfileEntry

/** logical_camera_list_item */
class LogicalCameraMessage(@JvmField val a: Any?) : ProfileEntry

/** physical_camera_list_item */
class PhysicalCameraMessage(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Int) : ProfileEntry

/** camera_front */
class CameraFrontMessage(@JvmField val a: Any?) : ProfileEntry

/** camera_back */
class CameraBackMessage(@JvmField val a: Any?) : ProfileEntry

/** camera_external */
class CameraExternalMessage(@JvmField val a: Any?) : ProfileEntry

/** fps_range_none */
object FpsRangeNoneMessage : ProfileEntry

/** fps_range_fixed */
class FpsRangeFixedMessage(@JvmField val a: Any?) : ProfileEntry

/** fps_range_variable */
class FpsRangeVariableMessage(@JvmField val a: Any?, @JvmField val b: Any?) : ProfileEntry

/** supported_fps_range_title */
class SupportedFpsRangeTitleMessage(@JvmField val a: ProfileEntry) : ProfileEntry

/** video_stabilization_mode_title */
object VideoStabilizationTitleMessage : ProfileEntry

/** optical_stabilization_mode_title */
object OpticalStabilizationTitleMessage : ProfileEntry

/** noise_reduction_mode_title */
object NoiseReductionTitleMessage : ProfileEntry

/** option_none */
object OptionNoneMessage : ProfileEntry

/** video_stabilization_off */
object VideoStabilizationOffMessage : ProfileEntry

/** video_stabilization_on */
object VideoStabilizationOnMessage : ProfileEntry

/** noise_reduction_off */
object NoiseReductionOffMessage : ProfileEntry

/** noise_reduction_fast */
object NoiseReductionFastMessage : ProfileEntry

/** noise_reduction_high_quality */
object NoiseReductionHighQualityMessage : ProfileEntry

/** noise_reduction_minimal */
object NoiseReductionMinimalMessage : ProfileEntry

/** supported_mode_title */
class SupportedModeTitleMessage(@JvmField val a: ProfileEntry, @JvmField val b: ProfileEntry) : ProfileEntry

/** supported_mode_supported */
class SupportedModeSupportedMessage(@JvmField val a: Any?) : ProfileEntry

/** supported_mode_not_supported */
class SupportedModeNotSupportedMessage(@JvmField val a: Any?) : ProfileEntry

/** key_frame_interval_sec */
class KeyFrameIntervalMessage(@JvmField val a: Any?) : ProfileEntry

/** variable_bitrate_mode */
object VariableBitrateModeMessage : ProfileEntry

/** constant_bitrate_mode */
object ConstantBitrateModeMessage : ProfileEntry

/** "Baseline" */
object AvcBaselineMessage : ProfileEntry

/** "Constrained Baseline" */
object AvcConstrainedBaselineMessage : ProfileEntry

/** "Constrained High" */
object AvcConstrainedHighMessage : ProfileEntry

/** "Extended" */
object AvcExtendedMessage : ProfileEntry

/** "High" */
object AvcHighMessage : ProfileEntry

/** "High 10" */
object AvcHigh10Message : ProfileEntry

/** "High 4:2:2" */
object AvcHigh422Message : ProfileEntry

/** "High 4:4:4" */
object AvcHigh444Message : ProfileEntry

/** "Main" */
object AvcMainMessage : ProfileEntry

/** "Main" */
object HevcMainMessage : ProfileEntry

/** "Main 10" */
object HevcMain10Message : ProfileEntry

/** "Main 10 HDR 10" */
object HevcMain10Hdr10Message : ProfileEntry

/** "Main 10 HDR 10 Plus" */
object HevcMain10Hdr10PlusMessage : ProfileEntry

/** match_stream */
object MatchStreamMessage : ProfileEntry

/** mono */
object MonoMessage : ProfileEntry

/** stereo */
object StereoMessage : ProfileEntry

/** audio_bitrate_auto */
object AudioBitrateAutoMessage : ProfileEntry

/** audio_bitrate_kbps */
class AudioBitrateKbpsMessage(@JvmField val a: Any?) : ProfileEntry

/** sample_rate */
class SampleRateMessage(@JvmField val a: Any?) : ProfileEntry

/** audio_effect_summary */
class AudioEffectSummaryMessage(@JvmField val a: Any?, @JvmField val b: Any?) : ProfileEntry

/** input_gain_db */
class InputGainMessage(@JvmField val a: Float) : ProfileEntry

/** layer_invalid_url */
object LayerInvalidUrlMessage : ProfileEntry

/** layer_invalid_html */
object LayerInvalidHtmlMessage : ProfileEntry

/** layer_error_download_failed */
object LayerDownloadFailedMessage : ProfileEntry

/** layer_error_invalid_url */
object LayerErrorInvalidUrlMessage : ProfileEntry

/** layer_error_mime_type */
object LayerMimeTypeMessage : ProfileEntry

/** layer_error_save_failed */
object LayerSaveFailedMessage : ProfileEntry

/** layer_error_too_large */
object LayerTooLargeMessage : ProfileEntry

/** layer_error_server_status */
class LayerServerStatusMessage(@JvmField val a: Any?) : ProfileEntry

/** "Open error: " */
class OpenErrorMessage(@JvmField val a: Any?) : ProfileEntry

/** layer_test_success */
object LayerTestSuccessMessage : ProfileEntry

/** layer_status_format_scale */
class LayerScaleStatusMessage(@JvmField val a: Any?) : ProfileEntry

/** layer_status_format_size */
class LayerSizeStatusMessage(@JvmField val a: Any?, @JvmField val b: Any?) : ProfileEntry

/** delete_item_cnf */
class DeleteItemConfirmMessage(@JvmField val a: Any?) : ProfileEntry

/** delete_multiple_overlays_cnf */
class DeleteOverlaysConfirmMessage(@JvmField val a: Any?) : ProfileEntry

/** delete_multiple_filters_cnf */
class DeleteFiltersConfirmMessage(@JvmField val a: Any?) : ProfileEntry

/** tuner_error */
class TunerErrorMessage(@JvmField val a: Any?) : unnamed.CodecProfileLabel()

/** tuner_no_data */
object TunerNoDataMessage : unnamed.CodecProfileLabel()

/** tuner_unknown_error */
object TunerUnknownErrorMessage : unnamed.CodecProfileLabel()

/** tuner_activate_success */
object TunerActivateSuccessMessage : unnamed.CodecProfileLabel()

/** tuner_backup_success */
object TunerBackupSuccessMessage : ProfileEntry

/** tuner_restore_success */
object TunerRestoreSuccessMessage : ProfileEntry

/** tuner_sync_license_success */
object TunerSyncLicenseSuccessMessage : ProfileEntry

/** imported_connection_success */
class ImportedConnectionMessage(@JvmField val a: Any?) : ProfileEntry

/** supported_connections_not_found */
object SupportedConnectionsNotFoundMessage : ProfileEntry
