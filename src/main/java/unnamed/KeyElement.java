// The value a WrapperKey wraps; WrapperKey uses only its equals and hashCode.
package unnamed;

public interface KeyElement {
}
