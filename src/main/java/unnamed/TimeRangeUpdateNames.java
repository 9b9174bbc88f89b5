package unnamed;

// The names TimeRangeUpdate reads, which no other file holds: the owner's time range (pending until a start and an end
// are set) and the slider's callback state, whose current callback is told of the range. Only the members it calls.
class NodeOwner {
    private final TimeRange timeRange = new TimeRange();

    TimeRange getTimeRange() {
        return timeRange;
    }
}

final class TimeRange {
    boolean pending = true;
    long start;
    long end;
}

class SliderController {
    final CallbackState callbackState = new CallbackState();
}

final class CallbackState {
    ValueCallback callback;

    ValueCallback current() {
        return callback;
    }
}
