// Inferred from TaggedCallback (tag 9, its only user): a resource that the completion handler of tag 9 closes when
// the watched job ends.
package unnamed;

public interface ReleasableResource {
    void close();
}
