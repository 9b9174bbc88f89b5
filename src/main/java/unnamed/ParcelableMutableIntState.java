/*
 * An int state object kept in the snapshot system that can also be written to a Parcel. Values
 * live in a chain of IntStateRecords, starting at state. Reads go through GlobalSnapshot.readable,
 * and writes go through overwritableRecord under GlobalSnapshot.lock, followed by a write
 * notification. Conflicting merges succeed only when the two values are already equal, and the
 * parcel form holds just the current int.
 */
package unnamed;

import androidx.compose.runtime.State;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableIntState extends MarkableRecord implements Parcelable, PolicyState, State, ValueSetter {
   public static final Parcelable.Creator<ParcelableMutableIntState> CREATOR = new ParcelableCreator((byte) 14);
   public IntStateRecord state;

   public ParcelableMutableIntState(int value) {
      super();
      Snapshot snapshot = GlobalSnapshot.currentSnapshot();
      // The first record is tagged with the id of the snapshot active at construction.
      IntStateRecord record = new IntStateRecord(snapshot.getSnapshotId(), value);
      // Outside a RootSnapshot a second record with id 1 and the same value is chained behind the
      // first.
      if (!(snapshot instanceof RootSnapshot)) {
         record.next = (StateRecord)(new IntStateRecord(1L, value));
      }

      this.state = record;
   }

   @Override
   public final StateRecord getFirstStateRecord() {
      return (StateRecord)this.state;
   }

   @Override
   public final EqualityPolicy getPolicy() {
      return (EqualityPolicy)Alignments.equalityPolicy;
   }

   @Override
   public final void prependStateRecord(StateRecord record) {
      this.state = (IntStateRecord)record;
   }

   @Override
   public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
      // Concurrent changes merge only when both records hold the same value; null reports the
      // conflict.
      if (((IntStateRecord)current).value == ((IntStateRecord)applied).value) {
         return current;
      }

      return null;
   }

   public final int getIntValue() {
      return ((IntStateRecord)GlobalSnapshot.readable(this.state, this)).value;
   }

   @Override
   public final Object getValue() {
      return this.getIntValue();
   }

   public final void setIntValue(int value) {
      IntStateRecord current = (IntStateRecord)GlobalSnapshot.current(this.state);
      // Writing an unchanged value is skipped, so no record is created and no write is notified.
      if (current.value != value) {
         IntStateRecord first = this.state;
         Snapshot snapshot;
         // The record is fetched and written while holding the lock, and the notification happens
         // after the lock is released.
         synchronized(GlobalSnapshot.lock) {
            snapshot = GlobalSnapshot.currentSnapshot();
            ((IntStateRecord)GlobalSnapshot.overwritableRecord(first, this, snapshot, current)).value = value;
         }

         GlobalSnapshot.notifyWrite(snapshot, this);
      }
   }

   @Override
   public final void setValue(Object value) {
      this.setIntValue(((Number)value).intValue());
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Only the readable int is written; the CREATOR rebuilds a state from that value.
      parcel.writeInt(this.getIntValue());
   }

   @Override
   public final String toString() {
      // The value is read through GlobalSnapshot.current, the same lookup setIntValue uses, and is
      // followed by the identity-based hashCode.
      return StringConcat.concatInts("MutableIntState(value=", ((IntStateRecord)GlobalSnapshot.current(this.state)).value, ")@", this.hashCode());
   }
}
