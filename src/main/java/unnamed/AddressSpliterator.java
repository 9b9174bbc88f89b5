/*
 * Splits and iterates a range of address items as a Java Spliterator. Each instance holds its
 * current item and counts consumed elements in a BigInteger or a long; updateSizers picks which.
 * The iterator and sizes are built lazily from the supplied functions. trySplit runs the splitter
 * on this holder, then reads the two halves from split1 and split2, which only setSplitValues
 * assigns. It gives the lower half to a new spliterator and keeps the upper half. Elements already
 * consumed move to the lower half along with the live iterator, so the new spliterator carries on
 * where this one stopped.
 */
package unnamed;

import inet.ipaddr.AddressComponent;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

public abstract class AddressSpliterator extends AddressSpliteratorBase implements SplitAddressHolder {
   protected final ValueHolder2 iteratorProvider;
   /**
    * The item this spliterator still covers; trySplit replaces it with the upper half and clears
    * the cached sizes through updateSizers.
    */
   private AddressItem forIteration;
   /**
    * Becomes false once this spliterator keeps an upper half; spliterators made by
    * createSpliterator always start with isHighest false.
    */
   private boolean isLowest;
   private final boolean isHighest;
   private Iterator iterator;
   private final ToLongFunction longSizer;
   /**
    * Cached sizes of forIteration: null and -1 mean not yet computed, and updateSizers resets both
    * whenever the item changes.
    */
   private BigInteger bigSize;
   private long longSize;
   /**
    * sizer gives the BigInteger size and downSizer decides whether the item fits the long path;
    * updateSizers drops both once it does.
    */
   private Function sizer;
   private Predicate downSizer;
   /**
    * The halves set by setSplitValues and read by trySplit after split() returns true.
    */
   private AddressItem split1;
   private AddressItem split2;
   final Predicate splitter;

   public AddressSpliterator(AddressItem forIteration, Predicate splitter, ValueHolder2 iteratorProvider, Function sizer, Predicate downSizer, ToLongFunction longSizer) {
      this(forIteration, splitter, iteratorProvider, true, true, sizer, downSizer, longSizer);
      this.updateSizers();
   }

   public AddressSpliterator(AddressItem forIteration, Predicate splitter, ValueHolder2 iteratorProvider, boolean isLowest, boolean isHighest, Function sizer, Predicate downSizer, ToLongFunction longSizer) {
      super();
      this.iteratedCountB = BigInteger.ZERO;
      this.forIteration = forIteration;
      this.iteratorProvider = iteratorProvider;
      this.isLowest = isLowest;
      this.isHighest = isHighest;
      this.longSizer = longSizer;
      this.sizer = sizer;
      this.downSizer = downSizer;
      this.splitter = splitter;
      this.updateSizers();
   }

   public final BigInteger getBigSize() {
      BigInteger bigSize = this.bigSize;
      if (bigSize == null) {
         bigSize = (BigInteger)this.sizer.apply(this.forIteration);
         this.bigSize = bigSize;
      }

      return bigSize;
   }

   public final long getLongSize() {
      long longSize = this.longSize;
      // A negative value is the not-computed marker that updateSizers leaves.
      if (longSize < 0L) {
         longSize = this.longSizer.applyAsLong(this.forIteration);
         this.longSize = longSize;
      }

      return longSize;
   }

   public final Iterator getIterator() {
      Iterator iterator = this.iterator;
      if (iterator == null) {
         // Built on first use; trySplit may hand it to the child, after which this spliterator
         // builds a fresh iterator over its new item.
         iterator = (Iterator)this.iteratorProvider.apply(this.forIteration);
         this.iterator = iterator;
      }

      return iterator;
   }

   public boolean split() {
      return this.splitter.test(this);
   }

   public boolean canSplit() {
      // No split while forEachRemaining is running on this instance.
      if (this.inForEach) {
         return false;
      } else {
         if (this.isBig) {
            // Splitting needs fewer than half of the elements to be consumed; with size 10, a
            // count of 4 passes (4 < 5) and a count of 5 does not.
            return this.iteratedCountB.compareTo(this.getBigSize().shiftRight(1)) < 0;
         } else if (this.iteratedCountL < this.getLongSize() >> 1) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean tryAdvance(Consumer consumer) {
      if (this.inForEach) {
         return false;
      } else {
         // In big mode an advance is attempted when nothing has been counted yet or when the count
         // is below the big size; in long mode only while the count is below the long size.
         return (this.isBig ? this.iteratedCountB.signum() <= 0 || this.iteratedCountB.compareTo(this.getBigSize()) < 0 : this.iteratedCountL < this.getLongSize()) && this.tryAdvance(this.getIterator(), consumer);
      }
   }

   @Override
   public void forEachRemaining(Consumer consumer) {
      if (this.inForEach) {
      } else {
         // The flag makes nested tryAdvance, canSplit and forEachRemaining calls back out until
         // the finally block clears it.
         this.inForEach = true;

         try {
            if (this.isBig) {
               this.forEachRemaining(this.getIterator(), consumer, this.getBigSize());
            } else {
               this.forEachRemaining(this.getIterator(), consumer, this.getLongSize());
            }
         } finally {
            this.inForEach = false;
         }

      }
   }

   @Override
   public int characteristics() {
      // Returns one of two fixed characteristic flag sets, chosen by the counting mode.
      return this.isBig ? 4373 : 20821;
   }

   @Override
   public long estimateSize() {
      if (this.isBig) {
         // The remaining count is clamped, so a BigInteger remainder beyond the long range reports
         // Long.MAX_VALUE.
         if (this.getBigSize().subtract(this.iteratedCountB).compareTo(AddressDivisionBase.LONG_MAX) <= 0) {
            return this.getBigSize().subtract(this.iteratedCountB).longValue();
         }
         return Long.MAX_VALUE;
      } else {
         return this.getLongSize() - this.iteratedCountL;
      }
   }

   @Override
   public AddressSpliterator trySplit() {
      AddressSpliterator spliterator;
      if (this.canSplit() && this.split()) {
         boolean hasIterated = true;
         if (this.isBig) {
            // A zero count means no element was taken, so the child can start fresh with its own
            // iterator and sizes.
            if (this.iteratedCountB.signum() <= 0) {
               hasIterated = false;
            }
         } else if (this.iteratedCountL <= 0L) {
            hasIterated = false;
         }

         BigInteger splitBigSize = null;
         long splitLongSize = -1L;
         if (hasIterated) {
            if (this.isBig) {
               splitBigSize = (BigInteger)this.sizer.apply(this.split1);
               // Consumed elements came from the front, so the lower half must hold more than were
               // consumed; with 6 consumed and a lower half of size 4, trySplit returns null.
               if (this.iteratedCountB.compareTo(splitBigSize) >= 0) {
                  return null;
               }
            } else {
               splitLongSize = this.longSizer.applyAsLong(this.split1);
               if (this.iteratedCountL >= splitLongSize) {
                  return null;
               }
            }
         }

         // The child covers the lower half and keeps this instance's isLowest, because the lower
         // half begins where this range began.
         spliterator = this.createSpliterator(this.split1, this.isLowest, this.sizer, this.downSizer, this.longSizer);
         if (hasIterated) {
            if (this.isBig) {
               if (spliterator.isBig) {
                  spliterator.iteratedCountB = this.iteratedCountB;
               } else {
                  // This narrowing keeps the value, because the count is below the lower half's
                  // size and the child counts that size as a long.
                  spliterator.iteratedCountL = this.iteratedCountB.longValue();
               }

               this.iteratedCountB = BigInteger.ZERO;
            } else {
               spliterator.iteratedCountL = this.iteratedCountL;
               this.iteratedCountL = 0L;
            }

            // The child continues the live iterator and this spliterator's counter restarts at
            // zero for the upper half.
            spliterator.iterator = this.iterator;
            this.iterator = null;
            // These assignments follow the child's constructor, so updateSizers there cannot reset
            // them; the size not computed stays null or -1 and is computed on demand.
            spliterator.bigSize = splitBigSize;
            spliterator.longSize = splitLongSize;
         }

         // Keeps the upper half; updateSizers re-chooses the mode for it and clears the cached
         // sizes.
         this.forIteration = this.split2;
         this.isLowest = false;
         this.updateSizers();
      } else {
         spliterator = null;
      }

      return spliterator;
   }

   public AddressSpliterator createSpliterator(AddressItem item, boolean isLowest, Function sizer, Predicate downSizer, ToLongFunction longSizer) {
      return new ComponentSpliterator((AddressComponent)item, this.splitter, this.iteratorProvider, isLowest, false, sizer, downSizer, longSizer);
   }

   @Override
   public AddressItem getAddressItem() {
      return this.forIteration;
   }

   @Override
   public void setSplitValues(Object split1, Object split2) {
      this.setSplitValues((AddressItem)split1, (AddressItem)split2);
   }

   public void setSplitValues(AddressItem split1, AddressItem split2) {
      this.split1 = split1;
      this.split2 = split2;
   }

   public void updateSizers() {
      if (this.sizer != null) {
         boolean isBig;
         // Long mode is chosen only when downSizer accepts the item; with no sizer, long mode is
         // forced.
         if (this.downSizer != null && this.downSizer.test(this.forIteration)) {
            isBig = false;
         } else {
            isBig = true;
         }

         this.isBig = isBig;
         // Dropping sizer and downSizer keeps later updates in long mode, and the null sizer
         // passed on to children puts them in long mode too.
         if (!isBig) {
            this.sizer = null;
            this.downSizer = null;
         }
      } else {
         this.isBig = false;
      }

      this.longSize = -1L;
      this.bigSize = null;
   }
}
