/*
 * Resumption frame for StreamUtils.collectImageLayers: invokeSuspend stores the resumed value,
 * sets the sign bit of label, and re-enters that method with null and this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SetIteratorContinuation extends ContinuationBase {
   public androidx.datastore.core.DataStore target;
   public LayerSource source;
   public Set visited;
   public Iterator iterator;
   public Set pending;
   public Object result;
   public int label;

   public SetIteratorContinuation(SuspendFrame frame) {
      super(frame);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return StreamUtils.collectImageLayers(null, this);
   }
}
