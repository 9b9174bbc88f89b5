package unnamed;

/**
 * A logger with its level checks (the boolean members) and its message members; NoOpLogger is the
 * one that discards everything.
 */
public interface sg2 extends Logger {
    boolean a();

    boolean b();

    void d(String message, Throwable throwable);

    void f(String message, Throwable throwable);

    void h(String message);

    void i(String message);

    boolean l();

    boolean r();

    boolean u();
}
