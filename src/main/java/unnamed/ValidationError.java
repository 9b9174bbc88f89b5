// The error a stream form field carries (URL, credentials, passphrase, stream id); the form's label values implement it.
package unnamed;

public interface ValidationError {
}
