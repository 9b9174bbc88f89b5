// Base of the holder types (DefaultHolder); declares no members.
package unnamed;

public abstract class HolderBase {
}
