// The summaries that the video and safe margins settings draw from their state (VideoSettingsContent kinds 21 and
// 8): kind 4 the margin size, 7 the toggle's summary, 8 and 9 the selected mode (under the note shown while the toggle is on, and in the mode row),
// 10 the video size. Inferred from the screens: each shows its value as one line of text.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;

public final class StateSummaryContent extends GroupContent {
    public final State state;
    public final byte kind;

    public StateSummaryContent(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        String text;
        switch (kind) {
            case 4:
                float size = ((SafeMarginsState) state.getValue()).marginSize;
                text = SettingsUtil.formatString(R.string.safe_margins_indent_summary,
                        new Object[]{Math.round(size) + "%"}, composer);
                break;
            case 7:
                text = SettingsUtil.stringResource(R.string.video_settings_enabled_note, composer);
                break;
            case 8:
            case 9:
                text = String.valueOf(((VideoSettingsState) state.getValue()).mode);
                break;
            default:
                text = new NumberLabel(((VideoSettingsState) state.getValue()).size).toString();
                break;
        }
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
