// What a close button runs (ContentLambda kind 5's icon button): a no-argument action.
package unnamed;

public interface ClickTarget extends Action {
}
