package unnamed;

import com.dorsara.streamer.App;

/** The application-wide dependency component, built once when the app is created. */
public final class AppComponentImpl implements AppComponent {
    public final App application;

    public AppComponentImpl(App application) {
        this.application = application;
    }
}
