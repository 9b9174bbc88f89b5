// Holder of the video-filter store rules the filter list calls.
package unnamed;

import com.dorsara.streamer.entity.VideoFilterConfig;

import io.objectbox.Box;
import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Switches the filter with this id off when it is on, else on as the only active filter: every
     * other active filter is switched off and stored first. Does nothing when no filter has the id.
     */
    public static void toggleVideoFilter(Box box, long id) {
        VideoFilterConfig filter = (VideoFilterConfig) box.get(id);
        if (filter == null) {
            return;
        }
        if (filter.isActive()) {
            filter.setActive(false);
        } else {
            List active = box.query(VideoFilterConfigMeta.activeField.equal(true)).build().find();
            if (!active.isEmpty()) {
                for (Object other : active) {
                    ((VideoFilterConfig) other).setActive(false);
                }
                box.put(active);
            }
            filter.setActive(true);
        }
        box.put(filter);
    }

    /** The default padding of the tuner screen's promotion line (inferred: 16 dp on every side). */
    public static androidx.compose.ui.Modifier defaultPadding() {
        return unnamed.broadcastuihelpers.BroadcastComposables.DpModifiers.padding(androidx.compose.ui.Modifier.Companion, 16f, 16f, 16f, 16f);
    }
}
