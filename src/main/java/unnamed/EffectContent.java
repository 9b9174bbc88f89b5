// The content a FlowViewModel's screen shows (VideoSettingsContent's default kind renders it with the view model's
// key and its set-value request content). Inferred from that caller, its only user.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public interface EffectContent {
    void render(EffectKey key, ComposableLambda onSetValueRequest, Composer composer, int changed);
}
