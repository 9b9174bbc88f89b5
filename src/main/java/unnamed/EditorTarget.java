// An editor route's subject as WidgetEditor implements it: the id of the thing edited and its type name.
package unnamed;

public interface EditorTarget {
    String getId();

    String getType();
}
