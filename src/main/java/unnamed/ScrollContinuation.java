/*
 * A one-argument callback whose meaning depends on kind. Kind 0 stores layout position and size
 * into two states, kind 1 tests whether a cache item lines up with an anchor, and any other kind
 * places an item. owner and request are cast differently per kind, so each construction must pair
 * kind with matching objects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScrollContinuation extends SignedByteValue implements ValueCallback {
   public final byte kind;
   public final Object request;
   public final Object owner;

   public ScrollContinuation(Object owner, Object request, byte kind) {
      super(1);
      this.kind = kind;
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean matches = false;
      Object owner = this.owner;
      Object request = this.request;
      switch (kind) {
      case 0: {
         LayoutBounds bounds = (LayoutBounds) value;
         MutableState position = (MutableState) owner;
         // The packed offset is wrapped in FloatPayload and the size in LongBox before being
         // stored, so readers of the two states must unwrap those types.
         long offset = bounds.toRoot(0L);
         position.setValue(new FloatPayload(offset));
         MutableState size = (MutableState) request;
         long boundsSize = bounds.size();
         size.setValue(new LongBox(boundsSize));
         return unit;
      }
      case 1: {
         ImageCacheOwner0 item = (ImageCacheOwner0) value;
         ImageCacheOwner0 anchor = (ImageCacheOwner0) request;
         ImageCacheOwner cache = (ImageCacheOwner) owner;
         Boolean result;
         // An item whose key is not in activeKeys always yields false.
         if (cache.activeKeys.contains(item.entry.key)) {
            int mode = cache.mode.ordinal();
            result = null;
            // Mode ordinal 1 matches any active item, and ordinal 0 compares one coordinate. Any
            // other ordinal reaches noMatch and returns null instead of a Boolean.
            if (mode != 0) {
               if (mode != 1) {
                  WhenErrors.noMatch();
                  return result;
               }
               matches = true;
            } else {
               // Compare the low half or the high half of the packed offset depending on orientation
               int orientation = cache.orientation().ordinal();
               if (orientation != 0) {
                  if (orientation != 1) {
                     WhenErrors.noMatch();
                     return result;
                  }
                  // Ordinal 1 compares the low 32 bits and ordinal 0 the high 32 bits. For
                  // example, offsets 0x0000000500000007 and 0x0000000900000007 match here on 7,
                  // but not under ordinal 0, which compares 5 with 9.
                  if ((int) (item.offset() & 0xffffffffL) == (int) (anchor.offset() & 0xffffffffL)) {
                     matches = true;
                  }
               } else if ((int) (item.offset() >> 32) == (int) (anchor.offset() >> 32)) {
                  matches = true;
               }
            }
         }
         result = matches;
         return result;
      }
      default: {
         // Places the owner at position 0,0 using the holder's zIndex.
         PlacementArea area = (PlacementArea) value;
         PaintHolder holder = (PaintHolder) request;
         area.place((PlaceableItem) owner, 0, 0, holder.zIndex);
         return unit;
      }
      }
   }
}
