package unnamed;

// A listener of two callbacks, onFirst and onSecond; UiAndUriUtils (the base of the stream events) implements both as no-ops.
public interface EventCallbacks {
    void onFirst();

    void onSecond();
}
