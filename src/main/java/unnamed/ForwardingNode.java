// A node that forwards to another node.
package unnamed;

public interface ForwardingNode {
    void forward(ForwardingNode target);
}
