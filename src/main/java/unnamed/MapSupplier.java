// A maker of new instances, one per call (MultiTypeTask's no-argument-constructor and unsafe-allocation makers).
package unnamed;

public interface MapSupplier {
    Object create();
}
