/*
 * Selects whether a recording carries audio and video, video only, or audio only.
 */
package unnamed;

public enum RecordingMode {
    AUDIO_VIDEO,
    VIDEO_ONLY,
    AUDIO_ONLY;
}
