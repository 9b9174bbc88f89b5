// The tuner screen's footer action (ComposableContent.onAction), which ContentLambda's footer close button runs.
package unnamed;

public interface ActionCallback extends ClickTarget {
}
