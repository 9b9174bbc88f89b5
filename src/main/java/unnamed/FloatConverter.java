// A step that advances its state once and says whether it has now run out (CaptureCallbackAdapter's clock check).
package unnamed;

public interface FloatConverter {
    boolean tryAdvance();
}
