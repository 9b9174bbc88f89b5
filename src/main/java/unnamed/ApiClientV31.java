package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/** The splash screen from API 31 on, where the system draws it: installed by core-splashscreen. */
public final class ApiClientV31 extends ApiClient {
    public ApiClientV31(Activity activity) {
        super(activity, (byte) 7);
    }

    @Override
    public void install() {
        SplashScreen.Companion.installSplashScreen((Activity) state);
    }
}
