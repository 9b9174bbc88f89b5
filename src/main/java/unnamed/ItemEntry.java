// An entry that ItemSource.process takes; only ItemProcessContinuation holds one (across a suspension), no member is read.
package unnamed;

public class ItemEntry {
}
