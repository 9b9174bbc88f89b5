package unnamed;

public abstract class PlatformLogging {

    /**
     * Fixed once, at class initialization.
     */
    public static final boolean IS_ANDROID;

    static
    {
        boolean result = false;
        try
        {
            // Attempt to initialize an Android class (will fail if
            // we are running on non-Android).
            Class.forName("android.os.Build");
            result = true;
        }
        catch (ClassNotFoundException cnfe)
        {
            // We are not on Android.
        }
        IS_ANDROID = result;
    }

    /**
     * Android gets AndroidLogger. Any other platform gets a logger from LoggerFactory.
     */
    public static final Logger createLogger(String tag) {
        if (!IS_ANDROID) {
            return LoggerFactory.create(tag);
        }
        return new AndroidLogger(tag);
    }
}
