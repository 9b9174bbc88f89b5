// The capture's AudioRecord routing listener: passes the new routing on to the service (DispatchRunnable2 kind 3),
// which shows the routed device in the notification.
package unnamed;

import android.media.AudioRouting;
import android.os.Handler;

public final class RoutingChangedListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioRecorderListener capture;

    public RoutingChangedListener(AudioRecorderListener capture) {
        this.capture = capture;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        ConnectionManager service = this.capture.mService;
        Handler handler = service != null ? service.handler : null;
        if (handler != null) {
            handler.post(new DispatchRunnable2(this.capture, router, (byte) 3));
        }
    }
}
