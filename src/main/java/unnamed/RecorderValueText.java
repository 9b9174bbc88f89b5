// The recorder settings screen's value lines, picked by kind; each reads the screen's state (RecorderState) when it is
// drawn: kind 26 the bitrate, kind 27 the split interval in minutes, kind 29 the stored file name prefix (nothing while
// it is empty). Inferred from the three rows that show them (the bitrate, split duration and prefix settings); the
// plainest form of a setting's value line is its current value.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;

public final class RecorderValueText extends GroupContent {
    public final State state;
    public final byte kind;

    public RecorderValueText(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        RecorderState current = (RecorderState) state.getValue();
        String shown;
        switch (kind) {
            case 26:
                shown = StringRes.format(R.string.bitrate_kbps, new Object[]{String.valueOf(current.bitrateKbps)},
                        composer);
                break;
            case 27:
                shown = StringRes.format(R.string.record_duration_minutes, new Object[]{current.recordDuration},
                        composer);
                break;
            case 29:
                shown = current.filePrefix;
                break;
            default:
                throw new IllegalStateException("RecorderValueText kind " + kind);
        }
        if (!shown.isEmpty()) {
            TextComposable.text(shown, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        }
    }
}
