// The block a set's forEach runs for each element (DeferredAction kind 8, androidx.collection's ScatterSet.forEach).
package unnamed;

public interface Visitor {
    void visit(Object element);
}
