/*
 * Action that commits a chosen time range: it marks the node owner's time range as no longer
 * pending, stores the start and end, then hands the range to whatever callback the slider
 * currently holds, if any. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class TimeRangeUpdate implements Action {
    public final NodeOwner service;
    public final long startTime;
    public final long endTime;
    public final SliderController provider;

    public TimeRangeUpdate(NodeOwner view, long startTime, long endTime, SliderController slider) {
        this.service = view;
        this.startTime = startTime;
        this.endTime = endTime;
        this.provider = slider;
    }


    @Override
    public final Object invoke() {
        NodeOwner service = this.service;
        service.getTimeRange().pending = false;
        service.getTimeRange().start = startTime;
        service.getTimeRange().end = endTime;
        ValueCallback valueCallback = provider.callbackState.current();
        if (valueCallback != null) {
            valueCallback.invoke(service.getTimeRange());
        }
        return Unit.INSTANCE;
    }
}
