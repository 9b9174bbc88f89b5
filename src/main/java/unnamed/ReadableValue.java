// Marker for a value holder that can be read; ValueHolder6 adds getValue.
package unnamed;

public interface ReadableValue {
}
