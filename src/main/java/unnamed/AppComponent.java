package unnamed;

/** The application's dependency component, as the application sees it. */
public interface AppComponent {
}
