/*
 * A concrete stream handler that hands its source and listener to AbstractStreamHandler unchanged.
 */
package unnamed;

public final class StreamHandler extends AbstractStreamHandler {
    public StreamHandler(StreamSource streamSource, StreamListener streamListener) {
        super(streamSource, streamListener);
    }
}
