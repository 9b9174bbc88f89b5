// A callback that takes one value (MultiTypeTask's activity-result and state callbacks).
package unnamed;

public interface CallbackHolder {
    void accept(Object value);
}
