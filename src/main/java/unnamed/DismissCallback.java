// The tuner screen's dismiss callback (ComposableContent.onDismiss): given the value its row hands on.
package unnamed;

public interface DismissCallback extends ValueCallback {
}
