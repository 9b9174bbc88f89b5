// Hands an audio encoder's stream config to one frame source that the audio capture feeds.
package unnamed;

import java.util.function.Consumer;

public final class ConfigConsumer implements Consumer {
    public final AudioConfig audioConfig;

    public ConfigConsumer(AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    @Override
    public void accept(Object listener) {
        ((FrameSource) listener).audioConfig = this.audioConfig;
    }
}
