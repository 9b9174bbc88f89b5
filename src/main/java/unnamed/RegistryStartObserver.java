/*
 * Binds one key in a ResultRegistry to lifecycle events: ON_START attaches the callback with its
 * contract and flushes any results already stored for the key, ON_STOP detaches only the callback,
 * and ON_DESTROY unregisters the key. All other events do nothing. The registry's maps are changed
 * in place.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistryStartObserver implements LifecycleWatcher {
   public final ResultRegistry registry;
   public final String key;
   public final CallbackHolder value;
   public final ResultContract resultContract;

   public RegistryStartObserver(ResultRegistry registry, String key, CallbackHolder value, ResultContract resultContract) {
      this.registry = registry;
      this.key = key;
      this.value = value;
      this.resultContract = resultContract;
   }

   @Override
   public final void onStateChanged(LifecycleHost lifecycleOwner, LifecycleEvent event) {
      LifecycleEvent startEvent = LifecycleEvent.ON_START;
      ResultRegistry registry = this.registry;
      String key = this.key;
      // On start the callback is registered first. Any parsed or raw result already stored for the
      // key is then removed and delivered, a raw one parsed by the contract, so each is delivered only once.
      if (startEvent == event) {
         Map callbacks = registry.keyToCallback;
         Bundle pendingResults = registry.pendingResults;
         LinkedHashMap parsedResults = registry.parsedPendingResults;
         CallbackHolder callback;
         // The mapping is put before any delivery, so the key has a callback and contract attached
         // even when nothing is pending.
         callbacks.put(key, new CallbackAndContract(callback = this.value, this.resultContract));
         if (parsedResults.containsKey(key)) {
            Object parsed = parsedResults.get(key);
            parsedResults.remove(key);
            callback.onResult(parsed);
         }

         // A stored raw record carries a result code and an Intent, which the contract turns into
         // the value the callback receives.
         ResultRecord record = (ResultRecord) BundleReader.readParcelable(pendingResults, key, ResultRecord.class);
         if (record != null) {
            pendingResults.remove(key);
            int resultCode = record.resultCode;
            Intent data = record.data;
            callback.onResult(this.resultContract.parseResult(resultCode, data));
            return;
         }
      } else {
         if (LifecycleEvent.ON_STOP == event) {
            // The key stays registered, so a later ON_START can attach the callback again.
            registry.keyToCallback.remove(key);
            return;
         }
         if (LifecycleEvent.ON_DESTROY == event) {
            registry.unregister(key);
         }
      }
   }
}
