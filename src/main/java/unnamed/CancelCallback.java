// The tuner screen's callback that answers for its state (ComposableContent.onCancel): given the TunerUiState.
package unnamed;

public interface CancelCallback extends ValueCallback {
}
