// The pointer-input node type that TouchSurface implements; no member of it is called (Compose's PointerInputModifier
// has one, the filter, which TouchSurface doesn't give).
package unnamed;

public interface PointerInputNode {
}
