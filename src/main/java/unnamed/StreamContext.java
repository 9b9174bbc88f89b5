// The stream context an audio capture thread may be given (AudioCaptureThread.mStreamContext); no caller reads a member of it yet.
package unnamed;

public final class StreamContext {
}
