// Where a recording or snapshot is written; BaseStreamerService.scanRecordedFile branches on the ordinal (0: a file path, 1: a SAF document, MEDIA_STORE: a MediaStore entry).
package unnamed;

public enum MuxerSink {
    FILE,
    SAF,
    MEDIA_STORE
}
