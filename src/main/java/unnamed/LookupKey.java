// A key that a lookup compares by equals and hashCode (WrapperKey is one); no caller reads a member of it.
package unnamed;

public interface LookupKey {
}
