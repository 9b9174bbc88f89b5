// Opens a link (URL) outside the app.
package unnamed;

public interface LinkOpener {
    void open(String url);
}
