// A modifier element that sets focus properties (the served focusProperties { } block), as StateLambda applies each:
// enabled ones first, then disabled ones, with the lambda's flag.
package unnamed;

public interface FocusPropertyModifier {
    /** Sets this modifier's focus properties on properties; flag is the StateLambda's flag. */
    void applyTo(FocusProperties properties, boolean flag);
}
