// The summary of a storage volume's row in the recording settings (ComposableBlock2 kind 7): "<free> free of <total>",
// in the error colour when the free space is below the space the recorder keeps in reserve (RecorderState.reservedSpace,
// in megabytes). Inferred from what the row is handed (the free bytes, the recorder state and both sizes as text).
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class VolumeSummaryLambda extends GroupContent {
    public final long freeBytes;
    public final State state;
    public final String totalText;
    public final String freeText;

    public VolumeSummaryLambda(long freeBytes, State state, String totalText, String freeText) {
        this.freeBytes = freeBytes;
        this.state = state;
        this.totalText = totalText;
        this.freeText = freeText;
    }

    @Override
    protected void content(Composer composer) {
        long reservedBytes = RecordPrefs.clampBitrate(((RecorderState) state.getValue()).reservedSpace) * 1024L * 1024L;
        // 16L is the unspecified colour: the text keeps its style's colour.
        long color = freeBytes < reservedBytes
                ? BroadcastComposables.SchemeColors.error(MaterialTheme.INSTANCE.getColorScheme(composer, 0)) : 16L;
        String text = SettingsUtil.getFormattedString(R.string.storage_volume_free, new Object[]{freeText, totalText}, composer);
        TextComposable.Text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
    }
}
