package unnamed;

import java.util.ArrayList;

public final class IntGrid {
   // Values are stored in chunks of 768 ints
   public ArrayList rows;

   /**
    * index / 768 picks the chunk and index % 768 the slot, so 1000 gives chunk 1, slot 232. The
    * chunk must already exist.
    */
   public final int getCell(int index) {
      return ((int[])this.rows.get(index / 768))[index % 768];
   }

   public final SetHolder asFlow() {
      return new SetHolder(new OffsetScanLambda(this, null), (byte) 0);
   }

   public final void setCell(int index, int value) {
      ((int[])this.rows.get(index / 768))[index % 768] = value;
   }
}
