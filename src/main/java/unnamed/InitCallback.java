// Callback told when initialization finished or failed.
package unnamed;

public abstract class InitCallback {
    public void onInitialized() {
    }

    public void onFailed() {
    }
}
