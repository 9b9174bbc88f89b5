// The video settings screen's view model (VideoSettingsContent kind 21): holds VideoSettingsState and applies each
// change the screen's callbacks (VideoSettingsCallback) send. Inferred from the screen, its one user: the tree shows
// no store for these options, so the plainest working form keeps them in the state the screen reads.
package unnamed;

import android.content.Context;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VideoSettingsViewModel extends BaseViewModel {
    /** The screen's state under the name the screen reads it by; the same flow as state. */
    public final MutableStateFlow uiState = this.state;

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

    @Override
    public final Object handleAction(Object event, Continuation continuation) {
        if (event instanceof Change) {
            Change change = (Change) event;
            this.state.setValue(change.applyTo((VideoSettingsState) this.state.getValue()));
        }
        return Unit.INSTANCE;
    }

    /**
     * One option set to a new value; field is the VideoSettingsCallback kind that sent it: 0 HEVC profile, 1 HEVC
     * bitrate mode, 2 the toggle, 3 the mode, 4 the size, 5 the encoder option, 8 the codec, 9 AVC profile, 10 AVC
     * bitrate mode.
     */
    public static final class Change {
        public final int field;
        public final Object value;

        public Change(int field, Object value) {
            this.field = field;
            this.value = value;
        }

        public VideoSettingsState applyTo(VideoSettingsState s) {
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
}
