package unnamed;

/**
 * Adds one untyped write to MutableStateHolder. The argument is a plain Object.
 */
public interface ValueSetter extends MutableStateHolder {
    void setValue(Object obj);
}
