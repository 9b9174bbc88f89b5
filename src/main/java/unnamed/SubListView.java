/*
 * Presents the backing-list range from offset (inclusive) to end (exclusive) as a List. View index
 * i maps to backing index offset + i, and reads and writes go there. Every mutation made through
 * the view moves end by the number of elements added or removed, so size stays end - offset.
 * Changes made directly to the backing list are not tracked. The kind byte selects between two
 * sets of index checks and two iterator variants; the other behavior is the same for both kinds.
 * subList nests a new view over this one, so edits made through it pass through this view's
 * bookkeeping.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

// A writable view onto a slice of a backing list.
public final class SubListView implements List, RandomAccess {
   /**
    * A value of 0 selects ListRangeChecks and iterator variant 0; any other value selects
    * SliceRangeChecks and variant 1.
    */
   public final byte kind;
   public final List backing;
   /**
    * Backing index of view position 0; it is fixed for the life of the view.
    */
   public final int offset;
   // exclusive end index in the backing list
   public int end;

   public SubListView(List backing, int offset, int end, byte kind) {
      this.kind = kind;
      this.backing = backing;
      this.offset = offset;
      this.end = end;
   }

   @Override
   public void add(int index, Object value) {
      switch(kind) {
      case 0:
      default:
         backing.add(offset + index, value);
         // Growing end keeps the inserted element inside the slice, because the tail of the range
         // shifts up with the backing list.
         end++;
         return;
      }
   }

   @Override
   public boolean addAll(int index, Collection collection) {
      boolean changed = false;
      switch (kind) {
      case 0:
      default:
         // getClass raises NullPointerException for a null collection before the backing list is
         // touched.
         collection.getClass();
         backing.addAll(offset + index, collection);
         int end = this.end;
         this.end = end + collection.size();
         // Reports a change exactly when the collection was non-empty.
         return collection.size() > 0 ? true : changed;
      }
   }

   @Override
   public void clear() {
      switch (kind) {
         case 0:
         default:
            // Removes from the last slice element down to offset, so each removal leaves the lower
            // indices still to be removed in place; with offset 2 and end 5 it removes backing
            // indices 4, 3 and 2.
            for(int i = this.end - 1; offset <= i; i--) {
               backing.remove(i);
               if (i == offset) {
                  break;
               }
            }
            this.end = offset;
      }
   }

   @Override
   public boolean contains(Object value) {
      boolean found = false;
      switch(kind) {
      case 0:
      default:
         int end = this.end;

         for(int i = offset; i < end; i++) {
            if (ObjectEquality.equal(backing.get(i), value) == true) {
               found = true;
               break;
            }
         }

         return found;
      }
   }

   @Override
   public boolean containsAll(Collection collection) {
      boolean result = true;
      switch(kind) {
      case 0:
      default:
         Iterator iterator = collection.iterator();
         while(true) {
            if (!iterator.hasNext()) {
               break;
            }

            if (!contains(iterator.next())) {
               result = false;
               break;
            }
         }

         return result;
      }
   }

   @Override
   public Object get(int index) {
      switch(kind) {
      case 0:
         // The index is checked against the view's size, not the backing list's, before offset is
         // added.
         ListRangeChecks.checkIndex(index, this);
         return backing.get(index + offset);
      default:
         SliceRangeChecks.checkIndex(index, this);
         return backing.get(index + offset);
      }
   }

   @Override
   public int indexOf(Object value) {
      int result = -1;
      switch(kind) {
      case 0:
      default:
         int end = this.end;

         int i;
         for(i = offset; i < end; i++) {
            if (ObjectEquality.equal(backing.get(i), value)) {
               // Converts the backing index back to a view index: with offset 3, a match at
               // backing index 5 returns 2.
               result = i - offset;
               break;
            }
         }

         return result;
      }
   }

   @Override
   public boolean isEmpty() {
      switch(kind) {
      case 0:
      default:
         return end == offset;
      }
   }

   @Override
   public Iterator iterator() {
      switch(kind) {
         case 0:
            return new SubListIterator(this, 0, (byte)0);
         default:
            return new SubListIterator(this, 0, (byte)1);
         }
   }

   @Override
   public int lastIndexOf(Object value) {
      switch(kind) {
         case 0:
         default:
            // Scans downward, so the first match found is the last occurrence.
            for(int i = end - 1; offset <= i; i--) {
               if (ObjectEquality.equal(backing.get(i), value) == true) {
                  return i - offset;
               }

               if (i == offset) {
                  break;
               }
            }

            return -1;
      }
   }

   @Override
   public ListIterator listIterator() {
      switch(kind) {
      case 0:
         return new SubListIterator(this, 0, (byte)0);
      default:
         return new SubListIterator(this, 0, (byte)1);
      }
   }

   @Override
   public boolean remove(Object value) {
      boolean changed = false;
      switch (kind) {
      case 0:
      default:
         int end = this.end;

         for(int i = offset; i < end; i++) {
            if (ObjectEquality.equal(backing.get(i), value)) {
               // i is an int, so this calls List.remove(int) and removes by position, not by
               // value.
               backing.remove(i);
               // Only the first match is removed; the loop exits right after end shrinks.
               this.end--;
               changed = true;
               break;
            }
         }

         return changed;
      }
   }

   @Override
   public boolean removeAll(Collection collection) {
      boolean changed = false;
      switch(kind) {
         case 0:
         default:
            collection.getClass();
            int end = this.end;
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
               // Each element of the collection removes every matching entry from the view.
               Object value = iterator.next();
               while(this.remove(value)) {
               }
            }

            // Compares against the end saved before the loop, so any removal yields true.
            return end != this.end ? true : changed;
         }
   }

   @Override
   public boolean retainAll(Collection collection) {
      boolean changed = false;
      switch(kind) {
      case 0:
      default:
         collection.getClass();
         int end = this.end;

         // Walks downward, so removing index i never shifts the elements still to be checked.
         for(int i = end - 1; offset <= i; i--) {
            if (!collection.contains(backing.get(i))) {
               backing.remove(i);
               this.end--;
            }

            if (i == offset) {
               break;
            }
         }

         return end != this.end ? true : changed;
      }
   }

   @Override
   public Object set(int index, Object value) {
      switch(kind) {
      case 0:
         ListRangeChecks.checkIndex(index, this);
         return backing.set(offset + index, value);
      default:
         SliceRangeChecks.checkIndex(index, this);
         return backing.set(offset + index, value);
      }
   }

   @Override
   public int size() {
      int endIndex;
      int startIndex;
      switch(kind) {
         case 0:
         default:
            endIndex = end;
            startIndex = offset;
         }

      return endIndex - startIndex;
   }

   @Override
   public List subList(int from, int to) {
      switch(kind) {
         case 0:
            ListRangeChecks.checkSubRange(this, from, to);
            // The child's backing list is this view, so its offset and end are relative to this
            // view, and its edits update this.end through this view's own add and remove methods.
            return new SubListView(this, from, to, (byte)0);
         default:
            SliceRangeChecks.checkSubRange(this, from, to);
            return new SubListView(this, from, to, (byte)1);
      }
   }

   @Override
   public Object[] toArray(Object[] array) {
      switch(kind) {
      case 0:
      default:
         array.getClass();
         // After the null check on array, CollectionArrays handles the copy.
         return (Object[])CollectionArrays.toTypedArray(this, array);
      }
   }

   @Override
   public Object[] toArray() {
      switch(kind) {
      case 0:
      default:
         return CollectionArrays.toObjectArray(this);
      }
   }

   @Override
   public ListIterator listIterator(int index) {
      switch (kind) {
      case 0:
         return new SubListIterator(this, index, (byte) 0);
      default:
         return new SubListIterator(this, index, (byte) 1);
      }
   }

   @Override
   public boolean add(Object value) {
      // Appends at the end of the slice: the old end is the insertion index, and then end grows by
      // one; unlike the other mutators, this one ignores kind.
      backing.add(this.end++, value);
      return true;
   }

   @Override
   public boolean addAll(Collection collection) {
      boolean changed = false;
      switch(kind) {
      case 0:
      default:
         collection.getClass();
         // Inserts at backing index end, which is the tail of the slice, not the end of the
         // backing list.
         backing.addAll(end, collection);
         int end = this.end;
         this.end = end + collection.size();
         return collection.size() > 0 ? true : changed;
      }
   }

   @Override
   public Object remove(int index) {
      switch (kind) {
      case 0: {
         ListRangeChecks.checkIndex(index, this);
         // Both branches remove the same way; only the index check differs by kind.
         Object removed = backing.remove(index + offset);
         end--;
         return removed;
      }
      default: {
         SliceRangeChecks.checkIndex(index, this);
         Object removed = backing.remove(index + offset);
         end--;
         return removed;
      }
      }
   }
}
