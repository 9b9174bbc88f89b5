/*
 * Keeps bit flags in a FlagBits that are tested and set without locks; addFlag retries
 * compare-and-set, returning early once the bit is present.
 */
package unnamed;

public abstract class MarkableRecord implements ValueSlot {
	public final FlagBits flags = new FlagBits(0);

	public final boolean hasFlag(int flag) {
		return (flags.get() & flag) != 0;
	}

	public final void addFlag(int flag) {
		FlagBits bits;
		boolean updated;
		do {
			bits = flags;
			int current = bits.get();
			if ((current & flag) != 0) {
				return; // Already set
			}
			updated = bits.compareAndSet(current, current | flag);
		} while (!updated);
	}
}
