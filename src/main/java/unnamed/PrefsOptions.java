// The update screen's debug-report row action (PreferencesScreen): CameraHelper.ShowSection with the context and the AVC and HEVC profile label maps it captured, which writes the device, camera and encoder details and offers them for sending by mail.
package unnamed;

import android.content.Context;
import java.util.Map;
import kotlin.Unit;

public final class PrefsOptions implements Action {
    public final Context context;
    public final Map avcProfiles;
    public final Map hevcProfiles;

    public PrefsOptions(Context context, Map avcProfiles, Map hevcProfiles) {
        this.context = context;
        this.avcProfiles = avcProfiles;
        this.hevcProfiles = hevcProfiles;
    }

    /** Inferred: ShowSection is the only function that takes exactly these captures (context, AVC map, HEVC map). */
    @Override
    public final Object invoke() {
        CameraHelper.ShowSection(context, avcProfiles, hevcProfiles);
        return Unit.INSTANCE;
    }
}
