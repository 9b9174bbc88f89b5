// The audio page's rows beside the gain and effects section: source, microphone direction, codec, channels, bitrate,
// sample rates, radio mode, app sound and Bluetooth, over AudioSettingsLoader's AudioState, each handing its choice
// to the loader through the first commit's EventMapper kinds (0-3, 8-12 and the default kind, the bitrate). The tree
// holds no body for them: the rows are the settings rows the other pages use (SettingsItems.SelectionItem,
// SettingsUtil.ToggleButton); their order and the texts added to strings.xml are inferred.
package unnamed.settingspages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import com.softvelum.larixbroadcaster.web.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.AudioSettings;
import unnamed.AudioSettingsLoader;
import unnamed.AudioState;
import unnamed.EventMapper;
import unnamed.LifecycleUtils;
import unnamed.SettingsItems;
import unnamed.SettingsUtil;
import unnamed.mediautils.MediaDialogContents;

final class AudioRows {
    private static final ComposableLambda sourceTitle = MediaDialogContents.stringText(-1436055390, R.string.audio_source_title);
    private static final ComposableLambda directionTitle = MediaDialogContents.stringText(-1436055391, R.string.microphone_direction_title);
    private static final ComposableLambda codecTitle = MediaDialogContents.stringText(-1436055392, R.string.audio_codec_title);
    private static final ComposableLambda channelsTitle = MediaDialogContents.stringText(-1436055393, R.string.audio_channels_title);
    private static final ComposableLambda radioTitle = MediaDialogContents.stringText(-1436055394, R.string.radio_mode_title);
    private static final ComposableLambda appSoundTitle = MediaDialogContents.stringText(-1436055395, R.string.mix_app_sound_title);
    private static final ComposableLambda bitrateTitle = MediaDialogContents.stringText(-1436055398, R.string.audio_bitrate_title);
    private static final ComposableLambda bluetoothTitle = MediaDialogContents.stringText(-1436055396, R.string.use_bluetooth_title);

    /** The audio source choices: AudioSettings.audioSourcePref's values, each labelled by the string of its name. */
    private static final List<String> SOURCES = Arrays.asList("audio_src_camcorder", "audio_src_mic", "audio_src_default",
            "audio_src_voice_communication", "audio_src_voice_recognition", "audio_src_unprocessed");
    private static final int[] SOURCE_LABELS = {R.string.audio_src_camcorder, R.string.audio_src_mic,
            R.string.audio_src_default, R.string.audio_src_voice_communication, R.string.audio_src_voice_recognition,
            R.string.audio_src_unprocessed};

    /** "-1" none, else a MicrophoneDirection value (unspecified, towards the user, away from the user, external). */
    private static final List<String> DIRECTIONS = Arrays.asList("-1", "0", "1", "2", "3");
    private static final int[] DIRECTION_LABELS = {R.string.preferred_audio_input_default,
            R.string.microphone_direction_unspecified, R.string.microphone_direction_towards_user,
            R.string.microphone_direction_away_from_user, R.string.microphone_direction_external};

    private AudioRows() {
    }

    static void rows(State uiState, AudioSettingsLoader loader, Composer composer) {
        AudioState s = (AudioState) uiState.getValue();
        if (!s.isInitialized) {
            return;
        }
        composer.startReplaceGroup(-1436055397);
        SettingsItems.SelectionItem(null, false, false, sourceTitle, false, null, s.audioSrc, SOURCES,
                labels(SOURCE_LABELS, composer), null, new EventMapper(loader, (byte) 9), composer, 3072, 0, 2295);
        SettingsItems.SelectionItem(null, false, false, directionTitle, false, null, s.microphoneDirection, DIRECTIONS,
                labels(DIRECTION_LABELS, composer), null, new EventMapper(loader, (byte) 10), composer, 3072, 0, 2295);
        SettingsItems.SelectionItem(null, false, false, codecTitle, false, null, s.codec, s.codecValues, s.codecItems,
                null, new EventMapper(loader, (byte) 11), composer, 3072, 0, 2295);
        SettingsItems.SelectionItem(null, false, false, channelsTitle, false, null, s.channelCount,
                numbers(s.channelCountValues), s.channelCountItems, null, new EventMapper(loader, (byte) 12), composer,
                3072, 0, 2295);
        List<Integer> bitrates = AudioSettings.INSTANCE.bitrateChoices();
        List<String> bitrateLabels = new ArrayList<>();
        for (Integer kbps : bitrates) {
            bitrateLabels.add(kbps == 0 ? SettingsUtil.stringResource(R.string.audio_bitrate_auto, composer)
                    : LifecycleUtils.formattedStringResource(R.string.audio_bitrate_kbps, new Object[]{kbps}, composer));
        }
        bitrates.replaceAll(kbps -> kbps * 1000); // labelled in kbps, stored in bit/s as buildEncoderConfig reads it
        SettingsItems.SelectionItem(null, false, false, bitrateTitle, false, null, s.bitrateBps, bitrates, bitrateLabels, null,
                new EventMapper(loader, (byte) 13), composer, 3072, 0, 2295);
        // The FLAC encoder takes its own sample rate (AudioSettings.flacSampleRatePref).
        boolean flac = "audio/flac".equals(s.codec);
        int rate = flac ? s.flacSampleRateHz : s.sampleRateHz;
        Function2<Composer, Integer, Unit> rateTitle = (c, changed) -> {
            MediaDialogContents.text(LifecycleUtils.formattedStringResource(R.string.sample_rate, new Object[]{rate}, c), c);
            return Unit.INSTANCE;
        };
        SettingsItems.SelectionItem(null, false, false, rateTitle, false, null, rate, numbers(s.sampleRateValues),
                s.sampleRateItems, null, new EventMapper(loader, flac ? (byte) 1 : (byte) 0), composer, 3072, 0, 2295);
        SettingsUtil.ToggleButton(s.radioMode, radioTitle, null, false, null, null, new EventMapper(loader, (byte) 2),
                composer, 48, 124);
        SettingsUtil.ToggleButton(s.mixAppSound, appSoundTitle, null, false, null, null,
                new EventMapper(loader, (byte) 3), composer, 48, 124);
        SettingsUtil.ToggleButton(s.useBluetooth, bluetoothTitle, null, false, null, null,
                new EventMapper(loader, (byte) 8), composer, 48, 124);
        composer.endReplaceGroup();
    }

    private static List<String> labels(int[] ids, Composer composer) {
        List<String> labels = new ArrayList<>();
        for (int id : ids) {
            labels.add(SettingsUtil.stringResource(id, composer));
        }
        return labels;
    }

    /** The state's choices are stored as text ("44100"); the loader's callbacks take them as numbers. */
    private static List<Integer> numbers(List values) {
        List<Integer> numbers = new ArrayList<>();
        for (Object value : values) {
            numbers.add(Integer.valueOf(String.valueOf(value)));
        }
        return numbers;
    }
}
