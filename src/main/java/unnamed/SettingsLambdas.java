// The fixed title, summary and footer slots of the stream and recording settings sections that ComposableBlock2 fills
// (kinds 1 and 7): each one string resource shown as a settings title. Inferred from the rows they head.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.softvelum.larixbroadcaster.web.R;

public final class SettingsLambdas {
    private SettingsLambdas() {
    }

    /** The notification-permission row (shown on API 33+ while notifications are not allowed). */
    public static final ComposableLambdaImpl inputTitle = SettingsTitle.of(-1412750001, R.string.allow_notifications);
    public static final ComposableLambdaImpl inputSummary = SettingsTitle.of(-1412750002, R.string.allow_notifications_hint);

    /** The idle-timeout choice and the hint below it. */
    public static final ComposableLambdaImpl idleTimeoutTitle = SettingsTitle.of(-1412750003, R.string.idle_timeout_notification);
    public static final ComposableLambdaImpl idleTimeoutFooter = SettingsTitle.of(-1412750004, R.string.standby_idle_hint);

    /** The recording folder row (its summary is the folder). */
    public static final ComposableLambdaImpl recordFolderTitle = SettingsTitle.of(-1412750005, R.string.dcim_title);

    /** The storage-location (SAF folder) row. */
    public static final ComposableLambdaImpl storageLocationTitle = SettingsTitle.of(-1412750006, R.string.use_saf_title);

    /** The reserved-space slider, its value's label in megabytes and the hint below the storage section. */
    public static final ComposableLambdaImpl reservedSpaceTitle = SettingsTitle.of(-1412750007, R.string.reserve_space_title);
    public static final ComposableLambdaImpl reservedSpaceUnit = SettingsComposables.sliderValue(-1412750008, " MB");
    public static final ComposableLambdaImpl storageFooter = SettingsTitle.of(-1412750009, R.string.reserve_space_hint);
}
