// The recorder settings screen's fixed titles (StreamSettingsContent2): composable-singleton lambdas showing a string
// resource, as SettingsTitle makes them. Which string each row shows is inferred from the row's event (EventDispatcher's
// kinds) and the strings of the recorder settings; the bitrate summary and the prefix field label are new strings.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.softvelum.larixbroadcaster.web.R;

public final class SettingsResources {
    private SettingsResources() {
    }

    /** The custom recorder switch (ToggleCustomRecorder). */
    public static final ComposableLambdaImpl primaryToggleLabel = SettingsTitle.of(-1902860001, R.string.use_custom_recorder_title);
    /** The recorder's size while concurrent cameras run (SetRecorderMode). */
    public static final ComposableLambdaImpl resolutionLabel = SettingsTitle.of(-1902860002, R.string.video_size_title);
    /** The recorder's size (SelectSize). */
    public static final ComposableLambdaImpl sizeLabel = SettingsTitle.of(-1902860003, R.string.video_size_title);
    /** The bitrate (SetBitrate). */
    public static final ComposableLambdaImpl sliderTitle = SettingsTitle.of(-1902860004, R.string.bitrate_title);
    public static final ComposableLambdaImpl sliderSubtitle = SettingsTitle.of(-1902860005, R.string.record_bitrate_summary);
    /** The codec (SelectCodec). */
    public static final ComposableLambdaImpl codecLabel = SettingsTitle.of(-1902860006, R.string.video_codec_title);
    public static final ComposableLambdaImpl avcOptionLabel = SettingsTitle.of(-1902860007, R.string.avc_bitrate_mode_title);
    public static final ComposableLambdaImpl avcSecondOptionLabel = SettingsTitle.of(-1902860008, R.string.avc_codec_profile_title);
    public static final ComposableLambdaImpl hevcOptionLabel = SettingsTitle.of(-1902860009, R.string.hevc_bitrate_mode_title);
    public static final ComposableLambdaImpl hevcSecondOptionLabel = SettingsTitle.of(-1902860010, R.string.hevc_codec_profile_title);
    /** The overlays switch (ToggleOverlays). */
    public static final ComposableLambdaImpl trailingToggleLabel = SettingsTitle.of(-1902860011, R.string.recording_with_overlays_title);
    /** The recording switch (ToggleMp4Record). */
    public static final ComposableLambdaImpl enableToggleLabel = SettingsTitle.of(-1902860012, R.string.mp4rec_title);
    /** The split section: its header, the duration row's title and hint (SetDuration, the split switch beside it). */
    public static final ComposableLambdaImpl intervalHeader = SettingsTitle.of(-1902860013, R.string.split_record_title);
    public static final ComposableLambdaImpl intervalTitle = SettingsTitle.of(-1902860014, R.string.record_duration_title);
    public static final ComposableLambdaImpl intervalSubtitle = SettingsTitle.of(-1902860015, R.string.split_record_hint);
    /** The file name section: its header and the prefix field's label (SetPrefix). */
    public static final ComposableLambdaImpl nameHeader = SettingsTitle.of(-1902860016, R.string.record_file_prefix_title);
    public static final ComposableLambdaImpl nameFieldLabel = SettingsTitle.of(-1902860017, R.string.record_file_prefix_label);
    /** The storage box (the folder and the reserved space). */
    public static final ComposableLambdaImpl contentTitle = SettingsTitle.of(-1902860018, R.string.storage_title);
    /** The row that opens the custom recorder page. */
    public static final ComposableLambdaImpl navigationLabel = SettingsTitle.of(-1902860019, R.string.custom_recorder_category_title);
    /** The menu elevation in dp that PaddingDefaults (material3's MenuDefaults copy) reads: MenuDefaults.TonalElevation. */
    public static final float defaultDimension = MenuValues.menuTonalElevation();
}
