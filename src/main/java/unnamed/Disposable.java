// Something that holds resources until dispose() is called.
package unnamed;

public interface Disposable {
    void dispose();
}
