/*
 * Collects FloatPoint values in insertion order in a growing list and keeps a RequestSink.
 * createRequest wraps a spec in a Scheduler inside a kind 8 Element.
 */
package unnamed;

import java.util.ArrayList;

public class ResponseBuffer implements ItemCollector {
    public final ArrayList<FloatPoint> buffer = new ArrayList<>();
    public final RequestSink sink;

    public ResponseBuffer(RequestSink requestSink) {
        sink = requestSink;
    }

    @Override
    public final void add(FloatPoint point) {
        buffer.add(point);
    }

    public Element createRequest(RequestSpec spec) {
        return new Element(new Scheduler(spec), (byte) 8);
    }
}
