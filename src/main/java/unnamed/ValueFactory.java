/*
 * A no-argument Action whose kind byte picks the value that invoke produces, so one class serves
 * as many small factories. Kinds 0 to 7 give navigation route entries. Other kinds give Unit,
 * null, fresh states, collections, dates, a closed byte channel, the current snapshot, a
 * dispatcher or a parsed Java runtime version. Kinds that allocate return a new object on every
 * call.
 */
package unnamed;

import android.graphics.PathMeasure;
import androidx.compose.ui.graphics.AndroidPathMeasure;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import io.ktor.utils.io.ByteChannel;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ValueFactory implements Action {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RuntimeVersion javaVersion = null;
        switch (kind) {
            case 0:
                // Each entry pairs the route's fully qualified name with its singleton and an
                // empty annotation array.
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsRoot", SettingsRootRoute.INSTANCE,
                        new Annotation[0]);
            case 1:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsSubscriptions", SettingsSubscriptionsRoute.INSTANCE,
                        new Annotation[0]);
            case 2:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsSupport", SettingsSupportRoute.INSTANCE,
                        new Annotation[0]);
            case 3:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsTalkback", SettingsTalkbackRoute.INSTANCE,
                        new Annotation[0]);
            case 4:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsTuner", SettingsTunerRoute.INSTANCE,
                        new Annotation[0]);
            case 5:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsVideoEncoding", SettingsVideoEncodingRoute.INSTANCE,
                        new Annotation[0]);
            case 6:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.SettingsVideoFilters", SettingsVideoFiltersRoute.INSTANCE,
                        new Annotation[0]);
            case 7:
                return new NavRouteEntry("com.dorsara.streamer.navigation.NavRoute.WidgetAdjustment", WidgetAdjustmentRoute.INSTANCE,
                        new Annotation[0]);
            case 8:
            case 9:
            case 10:
                return unit;
            case 11:
                {
                    // Ktor's empty read channel (inferred from the shape: a lazy value that makes a byte channel
                    // and closes it at once): the served ByteChannel, closed.
                    ByteChannel ref = new ByteChannel(false);
                    ref.close();
                    return ref;
                }
            case 12:
                return Snapshots.current();
            case 13:
                return unit;
            case 14:
                {
                    // getTime yields the current instant, and getClass serves only as a null
                    // check.
                    Date time = Calendar.getInstance().getTime();
                    time.getClass();
                    return time;
                }
            case 15:
                {
                    Date time = Calendar.getInstance().getTime();
                    time.getClass();
                    return time;
                }
            case 16:
                return CoroutineUtils.stateOf(Boolean.FALSE);
            case 17:
                return CoroutineUtils.stateOf(Boolean.FALSE);
            case 18:
                return new SnapshotCounter();
            case 19:
                // Each call wraps a new platform PathMeasure in the Compose adapter.
                return new AndroidPathMeasure(new PathMeasure());
            case 20:
                return null;
            case 21:
                {
                    CoroutineDispatcher dispatcher = Dispatchers2.DEFAULT;
                    return IoDispatcher2.IO;
                }
            case 22:
                // Kind 22 leaves the switch with javaVersion still null, so invoke returns null.
                break;
            case 23:
                {
                    RuntimeVersion fallbackVersion = RuntimeVersion.UNKNOWN;
                    String versionProperty = System.getProperty("java.version");
                    // A missing java.version property fails here with a NullPointerException,
                    // outside the try.
                    versionProperty.getClass();
                    try {
                        // Splits the version string at '-' or '_' into version and build number
                        List parts = StringsKt.split(versionProperty, new char[]{'-', '_'}, false, 0);
                        // Example: "x_12" gives version "x" and build 12; with no separator, or
                        // with two or more, the whole string is kept with build -1; "x-y" makes
                        // parseInt throw and falls back to UNKNOWN.
                        if (parts.size() == 2) {
                            String version = (String) parts.get(0);
                            String build = (String) parts.get(1);
                            javaVersion = new RuntimeVersion(version, Integer.parseInt(build));
                            break;
                        }
                        javaVersion = new RuntimeVersion(versionProperty, -1);
                        break;
                    } catch (Throwable e) {
                        javaVersion = RuntimeVersion.UNKNOWN;
                        break;
                    }
                }
            case 24:
                return new StreamerSettings();
            case 25:
                return new RippleConfiguration();
            case 26:
                // LinkedHashMap keeps entries in insertion order.
                return new MapHolder(new LinkedHashMap<>());
            case 27:
                return null;
            case 28:
                return new HashSet<>();
            default:
                // Every kind above 28, and every negative byte, lands here.
                return new IntHolder(0);
        }
        return javaVersion;
    }
}
