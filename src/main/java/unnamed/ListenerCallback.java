// A callback that a listener host (be1) attaches; declares no members yet.
package unnamed;

public interface ListenerCallback {
}
