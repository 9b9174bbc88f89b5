// The owner that CloseableRegistry's kind-2 constructor keeps (inferred: only stored there, no member is read).
package unnamed;

public class Holder {
}
