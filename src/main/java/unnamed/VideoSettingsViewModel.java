// The video settings screen's view model (VideoSettingsContent kind 21): holds VideoSettingsState and applies each
// change the screen's callbacks (VideoSettingsCallback) send. Inferred from the screen, its one user: the tree shows
// no store for these options, so the plainest working form keeps them in the state the screen reads.
package unnamed;

import android.content.Context;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class VideoSettingsViewModel extends OptionsViewModel {
    public VideoSettingsViewModel(Context context) {
        super(context);
    }

    @Override
    public final Object createInitialState() {
        // Inferred defaults: AVC selected, the two codecs the screen names offered, no profile lists known yet.
        List<String> codecs = Arrays.asList("video/avc", "video/hevc");
        List<String> codecLabels = Arrays.asList("H.264/AVC", "H.265/HEVC");
        List empty = Collections.emptyList();
        return new VideoSettingsState(true, false, 0, 1080, false, true, "video/avc", codecs, codecLabels, "", empty,
                empty, "", empty, empty, "", empty, empty, "", empty, empty);
    }

    /**
     * Fields (the VideoSettingsCallback kinds): 0 HEVC profile, 1 HEVC bitrate mode, 2 the toggle, 3 the mode, 4 the
     * size, 5 the encoder option, 8 the codec, 9 AVC profile, 10 AVC bitrate mode.
     */
    @Override
    protected Object applyTo(Object state, int field, Object value) {
        VideoSettingsState s = (VideoSettingsState) state;
        boolean toggle = s.toggleEnabled;
        int mode = s.mode;
        int size = s.size;
        boolean encoder = s.encoderOptionEnabled;
        String codec = s.codec;
        String hevcPrimary = s.hevcPrimary;
        String hevcSecondary = s.hevcSecondary;
        String avcPrimary = s.avcPrimary;
        String avcSecondary = s.avcSecondary;
        switch (field) {
            case 0: hevcPrimary = (String) value; break;
            case 1: hevcSecondary = (String) value; break;
            case 2: toggle = (Boolean) value; break;
            case 3: mode = ((Number) value).intValue(); break;
            case 4: size = ((Number) value).intValue(); break;
            case 5: encoder = (Boolean) value; break;
            case 8: codec = (String) value; break;
            case 9: avcPrimary = (String) value; break;
            case 10: avcSecondary = (String) value; break;
            default: return s;
        }
        return new VideoSettingsState(s.loaded, toggle, mode, size, encoder, s.hevcSupported, codec, s.codecValues,
                s.codecLabels, hevcPrimary, s.hevcPrimaryValues, s.hevcPrimaryLabels, hevcSecondary,
                s.hevcSecondaryValues, s.hevcSecondaryLabels, avcPrimary, s.avcPrimaryValues, s.avcPrimaryLabels,
                avcSecondary, s.avcSecondaryValues, s.avcSecondaryLabels);
    }
}
