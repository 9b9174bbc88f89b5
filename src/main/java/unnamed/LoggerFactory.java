// Makes the logger for a name when not running on Android; the project's Logger has no per-instance calls, so it keeps the name only.
package unnamed;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger create(String name) {
        return new NamedLogger(name);
    }

    public static final class NamedLogger implements Logger {
        public final String name;

        public NamedLogger(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
