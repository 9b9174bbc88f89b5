package unnamed;

import java.util.ArrayList;

import kotlin.sequences.Sequence;

public final class IntGrid {
   // Values are stored in chunks of 768 ints
   public ArrayList<int[]> rows;

   /**
    * index / 768 picks the chunk and index % 768 the slot, so 1000 gives chunk 1, slot 232. The
    * chunk must already exist.
    */
   public final int getCell(int index) {
      return ((int[])this.rows.get(index / 768))[index % 768];
   }

   public final Sequence asFlow() {
      return OffsetScanLambdaKt.filledOffsets(this);
   }

   /** The value at a flat offset, as getCell reads it. */
   public final int valueAt(int offset) {
      return getCell(offset);
   }

   public final void setCell(int index, int value) {
      ((int[])this.rows.get(index / 768))[index % 768] = value;
   }
}
