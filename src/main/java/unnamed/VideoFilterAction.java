// Action handled by VideoFilterViewModel.handleAction.
package unnamed;

public interface VideoFilterAction {
}
