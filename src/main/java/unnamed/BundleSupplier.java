/*
 * Builds a saved-state Bundle for one of three kinds of target, and the type code given at
 * construction picks which. Type 0 hands a FragmentActivity to HostActivity and type 1 defers to
 * the target's own c0 call. Any other type treats the target as a BroadcastDispatcher: its event
 * sources are written into it, then its state providers' bundles, and its values map is then
 * packed into key/value pairs for the Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BundleSupplier implements StateBundleProvider {

   /**
    * Selects the branch in saveState. Only 0 and 1 are specific, and every other value falls to
    * the dispatcher branch, so target must match the type or its cast fails.
    */
   public final int type;
   public final Object target;

   public BundleSupplier(int i, Object obj) {
      this.type = i;
      this.target = obj;
   }

   @Override
   public final Bundle saveState() {
      int i = this.type;
      Bundle bundle;
      switch (i) {
      case 0:
         bundle = HostActivity.createSavedState((FragmentActivity) this.target);
         break;
      case 1:
         bundle = ((androidx.fragment.app.y) this.target).c0();
         break;
      default:
         BroadcastDispatcher broadcastDispatcher = (BroadcastDispatcher) this.target;
         for (Map.Entry entry : (Set<Map.Entry>) MapBuilder.toMap((LinkedHashMap) broadcastDispatcher.eventSources).entrySet()) {
            broadcastDispatcher.put((String) entry.getKey(), ((EventSource) entry.getValue()).getValue());
         }

         for (Map.Entry entry : (Set<Map.Entry>) MapBuilder.toMap((LinkedHashMap) broadcastDispatcher.stateProviders).entrySet()) {
            broadcastDispatcher.put((String) entry.getKey(), ((StateBundleProvider) entry.getValue()).saveState());
         }

         LinkedHashMap values = (LinkedHashMap) broadcastDispatcher.values;
         KeyValue[] pairs;
         // An empty values map still produces a Bundle, built from a zero-length pair array.
         if (values.isEmpty()) {
            pairs = new KeyValue[0];
         } else {
            ArrayList list = new ArrayList<>(values.size());
            for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
               String key = (String) entry.getKey();
               Object value = entry.getValue();
               list.add(new KeyValue(key, value));
            }
            pairs = (KeyValue[]) list.toArray(new KeyValue[0]);
         }
         bundle = BaseOperationState.toBundle(Arrays.copyOf(pairs, pairs.length));
      }
      return bundle;
   }
}
