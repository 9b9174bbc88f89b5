// What ActionSupplier runs: an owner whose handleAction() is called each time the supplier is invoked.
package unnamed;

public interface TrackDraftsViewModel {
    void handleAction();
}
