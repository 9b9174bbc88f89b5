/*
 * Connects the streamer activity to its streaming service. On connect, a StreamerBinder hands over
 * the service, which becomes the activity's viewModel. A paused activity then only sends a
 * DetachSurface command. Otherwise jobs start and, if a surface holder already exists, the service
 * is told to attach the preview surface. On disconnect the viewModel is cleared and jobs stop, so
 * startJobs and stopJobs pair with connect and disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.SurfaceHolder;

import java.util.Objects;

public final class StreamServiceConnection implements ServiceConnection {
    public final StreamerActivity2 host;

    public StreamServiceConnection(StreamerActivity2 streamerActivity2) {
        this.host = streamerActivity2;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        componentName.getClass();
        iBinder.getClass();
        ByteTagged logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        ByteTagged.logInfo(args);
        // Any other binder type is ignored and leaves viewModel as it was.
        if (iBinder instanceof StreamerBinder) {
            BaseStreamerService streamerService = ((StreamerBinder) iBinder).service;
            StreamerActivity2 streamerActivity2 = this.host;
            streamerActivity2.viewModel = streamerService;
            // While paused the surface is not attached and jobs are not started; the service is
            // told to detach instead.
            if (streamerActivity2.isPaused) {
                streamerService.launchWith(DetachSurface.INSTANCE);
                return;
            }
            streamerActivity2.startJobs();
            SurfaceHolder surfaceHolder = streamerActivity2.surfaceHolder;
            if (surfaceHolder != null) {
                BaseStreamerService baseStreamerService = streamerActivity2.viewModel;
                if (baseStreamerService != null) {
                    // The attach parameters carry the surface, the preview view's current width
                    // and height, 1 for portrait or 0, the display rotation, and the binding's
                    // options and config.
                    baseStreamerService.launchWith(new AttachParams(streamerActivity2, Objects.requireNonNull(surfaceHolder.getSurface()), new Size2(streamerActivity2.getBinding().previewView.getWidth(), streamerActivity2.getBinding().previewView.getHeight()), streamerActivity2.isPortrait() ? 1 : 0, streamerActivity2.getDisplayRotation(), streamerActivity2.getBinding().options, streamerActivity2.getBinding().config));
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        ByteTagged logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        ByteTagged.logInfo(args);
        StreamerActivity2 streamerActivity2 = this.host;
        // Clearing viewModel before stopJobs means later code reading viewModel sees no service.
        streamerActivity2.viewModel = null;
        streamerActivity2.stopJobs();
    }
}
