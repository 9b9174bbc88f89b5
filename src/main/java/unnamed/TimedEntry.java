/*
 * SnapshotRecord carrying a payload, a version and flags. assign copies all three from another
 * record while holding BackgroundModifier.lock. create makes a record for the given time that
 * carries only the payload, so version and flags start at 0.
 */
package unnamed;

public final class TimedEntry extends SnapshotRecord {
    public Payload payload;
    public int version;
    public int flags;

    public TimedEntry(long time, Payload payload) {
        super(time);
        this.payload = payload;
    }

    @Override
    public final void assign(SnapshotRecord other) {
        synchronized (BackgroundModifier.lock) {
            TimedEntry o = (TimedEntry) other;
            this.payload = o.payload;
            this.version = o.version;
            this.flags = o.flags;
        }
    }

    @Override
    public final SnapshotRecord create(long time) {
        return new TimedEntry(time, payload);
    }
}
