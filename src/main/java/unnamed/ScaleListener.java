/*
 * Turns pinch gestures into zoom commands for the streamer service by multiplying the current zoom
 * by each gesture step.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.dorsara.streamer.StreamerActivity;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public final StreamerActivity activity;

    public ScaleListener(StreamerActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
        final StreamerActivity activity = this.activity;
        final BaseStreamerService service = activity.viewModel;
        if(service != null)
        {
            final StreamerUiState uiState = (StreamerUiState)service.getUiStateFlow().getValue();
            // Zoom applies only outside radio mode and when zoom steps exist. Returning false
            // otherwise lets the detector keep accumulating the factor.
            if(!uiState.isRadioMode && (uiState.zoomSteps > 0))
            {
                ScaleState state = (ScaleState)service.getNotifyStateFlow().getValue();
                final float scaleFactor = detector.getScaleFactor();
                // For example, zoom 2.0 and factor 1.1 request 2.2. Returning true makes the
                // detector measure the next factor from this point.
                float scale = scaleFactor * state.zoom;
                service.enqueueCommand(new ScaleEvent(scale));
                return true;
            }
        }
        return false;
    }
}
