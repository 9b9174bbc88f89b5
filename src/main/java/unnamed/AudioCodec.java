package unnamed;

/**
 * The audio codecs the capture thread can feed at once. Each registered codec gets its own
 * encoder, listeners, packet count and timestamps in AudioCaptureThread; AAC is the primary
 * codec unless a listener asks for another.
 */
public enum AudioCodec {
    AAC,
    OPUS,
    FLAC
}
