package unnamed;

/** Something that holds a dependency component (the application, an activity). */
public interface ComponentHolder {
    Object component();
}
