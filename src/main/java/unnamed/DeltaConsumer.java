// Consumes a scroll delta and returns the part it used.
package unnamed;

public interface DeltaConsumer {
    float consume(float delta);
}
