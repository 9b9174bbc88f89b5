/*
 * Base for spliterators over an address item. It counts how many elements have been handed out and
 * describes itself by that item.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

public abstract class be4 implements AddressItemSpliterator {
   protected boolean inForEach;
   protected long iteratedCountL;

   @Override
   public int characteristics() {
      return 20821;
   }

   /**
    * Pulls items until iteratedCountL reaches limit or next throws NoSuchElementException. The
    * count rises only after a successful next, so a failed call is not counted. Example: count 3
    * and limit 5 yields at most two items.
    */
   public void forEachRemaining(Iterator<Object> iterator, Consumer<Object> consumer, long limit) {
      while(this.iteratedCountL < limit) {
         Object item;
         try {
            item = iterator.next();
            ++this.iteratedCountL;
         } catch (NoSuchElementException e) {
            break;
         }

         consumer.accept(item);
      }

   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("spliterator for ");
      builder.append(this.getAddressItem());
      return builder.toString();
   }
}
