// A settings link (set/v1) opened from outside the app: the launcher's VIEW intent hands it to the settings screen,
// which opens on the grove page, and the grove page imports it as an opened link (UriScannedEvent). Written here:
// the first commit's handler (StreamerViewModel2's UriLoadedEvent over BaseLayerLoader.openUri) is left out.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

public final class SettingsLinks {
    public static final String SETTINGS_SCREEN = "com.dorsara.streamer.SettingsActivity";

    private SettingsLinks() {
    }

    /** The settings link the intent carries, or null. */
    public static Uri linkOf(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return data != null && UiAndUriUtils.isSetUri(data) ? data : null;
    }

    /** Opens the settings screen with the link the launcher was opened with, if it carries one. */
    public static void open(Activity launcher) {
        Uri link = linkOf(launcher.getIntent());
        if (link != null) {
            launcher.startActivity(new Intent(Intent.ACTION_VIEW, link).setClassName(launcher, SETTINGS_SCREEN));
        }
    }

    /** The settings back stack at the start: the menu, and the grove page above it while a link waits. */
    public static NavRouteKey[] startRoutes(Activity settings) {
        if (linkOf(settings.getIntent()) == null) {
            return new NavRouteKey[]{SettingsRootRoute.INSTANCE};
        }
        return new NavRouteKey[]{SettingsRootRoute.INSTANCE, SettingsSectionRoute.GROVE};
    }

    /** The link the settings screen was opened with, handed out once (inferred: it is imported once). */
    public static String take(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        Uri link = linkOf(activity.getIntent());
        if (link != null) {
            activity.setIntent(new Intent(activity.getIntent()).setData(null));
        }
        return link == null ? null : link.toString();
    }
}
