// An address section as the IPAddress library's own segment lambda of kind 4 in MultiTypeTask reads it (a shrunk library name).
package unnamed;

public interface eu1 {
    /** The segment at index with the given prefix length applied. */
    Object R(int index, Integer prefixLength);
}
