// Compose's content-capture manager of a compose view (androidx.compose.ui's AndroidContentCaptureManager), as the
// posted translation-response task (DispatchRunnable2 kind 0) holds it.
package unnamed;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;

public final class Session {
    public final AndroidContentCaptureManager manager;

    public Session(AndroidContentCaptureManager manager) {
        this.manager = manager;
    }
}
