// The logger handed out on Android (Ktor's simple logger on the Android log), for one tag.
package unnamed;

public final class AndroidLogger implements Logger {
    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }
}
