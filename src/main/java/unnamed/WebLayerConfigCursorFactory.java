/*
 * Serves as the ObjectBox cursor factory for this entity. Given a transaction, a native cursor
 * handle and the store, it builds a WebLayerConfigCursor over them.
 */
package unnamed;

import com.dorsara.streamer.entity.WebLayerConfigCursor;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class WebLayerConfigCursorFactory implements DescriptorType {
   public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore store) {
      return new WebLayerConfigCursor(transaction, cursorHandle, store);
   }
}
