// The raw frame a scanned code was decoded from; declares no members yet.
package unnamed;

public class RawFrame {
}
