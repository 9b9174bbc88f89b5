// Base of the list screens' click and delete events (DeleteRequest, MarkClickEvent).
package unnamed;

public abstract class UiEvent implements VideoFilterAction {
}
