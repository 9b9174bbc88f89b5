// Something that hands out a reference to itself.
package unnamed;

public interface ReferenceProvider {
    Object self();
}
