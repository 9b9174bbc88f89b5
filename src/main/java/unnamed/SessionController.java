// What a ControllerSession node holds: a controller that the node releases when it is detached.
package unnamed;

public interface SessionController {
    // Frees what the controller holds; called once, from the node's onDetach.
    void release();
}
