// The video settings screen's state: what VideoSettingsContent reads to draw the codec, size and encoder options.
package unnamed;

import java.util.List;

/**
 * Immutable; VideoSettingsViewModel.applyTo makes a new instance for each change, copying loaded,
 * hevcSupported and every list unchanged. Only load sets loaded to true and fills the lists.
 */
public final class VideoSettingsState {
    /** False until the settings and the device's codec list are read; the screen shows a progress circle. */
    public final boolean loaded;
    /**
     * toggleEnabled, mode and size (change fields 2, 3 and 4) live only in this state. The view
     * model stores no setting for them, and load keeps whatever values the state already holds.
     */
    public final boolean toggleEnabled;
    public final int mode;
    public final int size;
    /**
     * Backed by the stored bFrames setting: load reads it and change field 5 writes it back.
     */
    public final boolean encoderOptionEnabled;
    /**
     * Starts as true, then becomes whether CodecLookup finds a video/hevc encoder once load runs.
     */
    public final boolean hevcSupported;
    /** The selected codec's MIME type ("video/avc", "video/hevc", "video/x-vnd.on2.vp8", ...). */
    public final String codec;
    /**
     * Each values list comes with its labels list from the same options call in load; both stay
     * empty until then.
     */
    public final List codecValues;
    public final List codecLabels;
    /**
     * The chosen profile or bitrate mode, as a string; the initial state holds "-1" in each of the
     * four until load reads the stored values.
     */
    public final String hevcPrimary;
    public final List hevcPrimaryValues;
    public final List hevcPrimaryLabels;
    public final String hevcSecondary;
    public final List hevcSecondaryValues;
    public final List hevcSecondaryLabels;
    public final String avcPrimary;
    public final List avcPrimaryValues;
    public final List avcPrimaryLabels;
    public final String avcSecondary;
    public final List avcSecondaryValues;
    public final List avcSecondaryLabels;

    public VideoSettingsState(boolean loaded, boolean toggleEnabled, int mode, int size, boolean encoderOptionEnabled,
            boolean hevcSupported, String codec, List codecValues, List codecLabels, String hevcPrimary,
            List hevcPrimaryValues, List hevcPrimaryLabels, String hevcSecondary, List hevcSecondaryValues,
            List hevcSecondaryLabels, String avcPrimary, List avcPrimaryValues, List avcPrimaryLabels,
            String avcSecondary, List avcSecondaryValues, List avcSecondaryLabels) {
        this.loaded = loaded;
        this.toggleEnabled = toggleEnabled;
        this.mode = mode;
        this.size = size;
        this.encoderOptionEnabled = encoderOptionEnabled;
        this.hevcSupported = hevcSupported;
        this.codec = codec;
        this.codecValues = codecValues;
        this.codecLabels = codecLabels;
        this.hevcPrimary = hevcPrimary;
        this.hevcPrimaryValues = hevcPrimaryValues;
        this.hevcPrimaryLabels = hevcPrimaryLabels;
        this.hevcSecondary = hevcSecondary;
        this.hevcSecondaryValues = hevcSecondaryValues;
        this.hevcSecondaryLabels = hevcSecondaryLabels;
        this.avcPrimary = avcPrimary;
        this.avcPrimaryValues = avcPrimaryValues;
        this.avcPrimaryLabels = avcPrimaryLabels;
        this.avcSecondary = avcSecondary;
        this.avcSecondaryValues = avcSecondaryValues;
        this.avcSecondaryLabels = avcSecondaryLabels;
    }
}
