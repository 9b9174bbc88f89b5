/*
 * Resets the streamer service's audio state whenever audio devices are added or removed. On
 * removal it also reads the current UI state, and if the preferred device is among the removed
 * ones it launches an AudioDeviceEvent carrying null.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final BaseStreamerService viewModel;

    public AudioDeviceListener(BaseStreamerService baseStreamerService) {
        this.viewModel = baseStreamerService;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        // Throws NullPointerException on a null array.
        audioDeviceInfoArr.getClass();
        this.viewModel.resetAudioState();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        audioDeviceInfoArr.getClass();
        BaseStreamerService baseStreamerService = this.viewModel;
        baseStreamerService.resetAudioState();
        AudioDeviceInfo audioDeviceInfo = ((StreamerUiState) baseStreamerService.getUiStateFlow().getValue()).preferredAudioDevice;
        if (audioDeviceInfo != null) {
            for (AudioDeviceInfo audioDeviceInfo2 : audioDeviceInfoArr) {
                // Devices are matched by id rather than by object, so a new AudioDeviceInfo for
                // the same device still counts; the first match launches the event and ends the
                // method.
                if (audioDeviceInfo2.getId() == audioDeviceInfo.getId()) {
                    baseStreamerService.launchWith(new AudioDeviceEvent(null));
                    return;
                }
            }
        }
    }
}
