// The capture's AudioManager recording callback: passes the configuration of its own AudioRecord on to the service
// (DispatchRunnable2 kind 4), so the notification shows the device in use.
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.os.Handler;

import java.util.List;

public final class RecorderHolder extends AudioManager.AudioRecordingCallback {
    public final AudioRecorderListener capture;

    public RecorderHolder(AudioRecorderListener capture) {
        this.capture = capture;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        AudioRecord record = this.capture.audioRecord;
        if (record == null || configs == null) {
            return;
        }
        int sessionId = record.getAudioSessionId();
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == sessionId) {
                ConnectionManager service = this.capture.mService;
                Handler handler = service != null ? service.handler : null;
                if (handler != null) {
                    handler.post(new DispatchRunnable2(this, config, (byte) 4));
                }
                return;
            }
        }
    }
}
