// Merged composable (composer, changed) lambdas that show one line of text from the screen state they capture, picked
// by kind: the update dialogs' texts and the update row's summary (ApkState), the tuner footer's summary (TunerUiState)
// and the camera settings' fps range row (ListState). Bodies inferred from the slot each caller fills.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import com.softvelum.larixbroadcaster.web.R;
import java.util.List;

public final class LambdaComposable extends GroupContent {
    /** Text's defaults mask: everything but the text at its default. */
    private static final int TEXT_DEFAULTS = 0x3fffe;

    public final State state;
    public final byte kind;

    public LambdaComposable(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        String text;
        switch (kind) {
            case 11: {
                // The update-available dialog's text: the version the server offers.
                text = ((ApkState) state.getValue()).getLatestVersion();
                break;
            }
            case 12: {
                // The "check for updates" row's summary: the latest version once one is known.
                text = ((ApkState) state.getValue()).getLatestVersion();
                break;
            }
            case 13: {
                // The failed dialog's text: what went wrong.
                text = ((ApkState) state.getValue()).getMessage();
                break;
            }
            case 14: {
                // The downloading dialog's text: the progress, in percent while the length is known.
                ApkState apk = (ApkState) state.getValue();
                Long total = apk.getTotalBytes();
                if (total != null && total.longValue() > 0L) {
                    text = (apk.getDownloadedBytes() * 100L / total.longValue()) + "%";
                } else {
                    text = apk.getDownloadedBytes() / 1024L + " KB";
                }
                break;
            }
            case 16: {
                // The tuner footer's summary: the stored tuner's name, else its address.
                TunerUiState tuner = (TunerUiState) state.getValue();
                text = tuner.tunerName != null ? tuner.tunerName : tuner.tunerAddress;
                break;
            }
            case 26: {
                // The fps range row's title.
                text = StringResources_androidKt.stringResource(R.string.supported_fps_range_title, composer, 0);
                break;
            }
            case 27: {
                // The fps range row's text: the ranges the camera offers, one a line.
                List items = ((ListState) state.getValue()).fpsRanges.items;
                StringBuilder lines = new StringBuilder();
                for (Object item : items) {
                    if (lines.length() > 0) {
                        lines.append('\n');
                    }
                    if (item instanceof FpsRangeVariable) {
                        FpsRangeVariable range = (FpsRangeVariable) item;
                        lines.append(StringResources_androidKt.stringResource(R.string.fps_range_variable,
                                new Object[] {range.min, range.max}, composer, 0));
                    } else {
                        lines.append(item);
                    }
                }
                text = lines.toString();
                break;
            }
            default:
                throw new IllegalStateException("LambdaComposable kind " + kind);
        }
        TextComposables.text(text == null ? "" : text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                0, 0, TEXT_DEFAULTS);
    }
}
