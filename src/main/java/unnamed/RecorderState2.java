// State of the MP4/WebM recorder that EncoderConfig reports; BaseStreamerService.onRecordStateChanged branches on the ordinal (1: started, 2: a file finished, 3: recording ended).
package unnamed;

public enum RecorderState2 {
    INITIALIZED,
    STARTED,
    STOPPED,
    FAILED
}
