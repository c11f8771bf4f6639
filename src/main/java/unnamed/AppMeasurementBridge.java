/*
 * Adapts MeasurementProxy calls onto a ServiceClient: each method wraps its arguments in a command
 * object and passes it to execute. Setters and loggers return as soon as the command is handed
 * over. Getters pass a fresh ResultHolder into the command, block on await with a timeout set per
 * call, and cast the result to the expected type. A null result falls back to an empty list or
 * map, or to 25, depending on the getter; string getters pass null through.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge implements MeasurementProxy {
   /**
    * Shared by every method, and each command is also given this same client.
    */
   public final ServiceClient service;

   public AppMeasurementBridge(ServiceClient service) {
      this.service = service;
   }

   @Override
   public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
      ServiceClient client = this.service;
      // Uses the same command type as getUserProperties, but the trailing true takes the place of
      // the holder that the read path passes.
      client.execute(new ConditionalPropertyCommand(client, name, origin, params, true));
   }

   @Override
   public final List getConditionalUserProperties(String name, String origin) {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new EventCommand(client, name, origin, holder, 1));
      // Waits up to 5000 ms, and a null result becomes the immutable empty list, so callers never
      // get null here.
      List properties = (List)ResultHolder.cast(holder.await(5000L), List.class);
      return (List)(properties == null ? Collections.EMPTY_LIST : properties);
   }

   @Override
   public final String getAppId() {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new ResultCommand(client, holder, 0));
      // Waits 500 ms, and whatever cast yields, including null, is returned unchanged.
      return (String)ResultHolder.cast(holder.await(500L), String.class);
   }

   @Override
   public final String getAppInstanceId() {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new ResultCommand(client, holder, 3, false));
      return (String)ResultHolder.cast(holder.await(500L), String.class);
   }

   @Override
   public final String getCurrentScreenName() {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new ResultCommand(client, holder, 4, false));
      return (String)ResultHolder.cast(holder.await(500L), String.class);
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new IntCommand(client, origin, holder, 1));
      Integer maxProperties = (Integer)ResultHolder.cast(holder.await(10000L), Integer.class);
      // Waits up to 10000 ms, the longest wait in this class, and a null result falls back to 25.
      return maxProperties == null ? 25 : maxProperties;
   }

   @Override
   public final String getGmpAppId() {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new ResultCommand(client, holder, 1));
      // Uses the shortest wait in this class, 50 ms, and passes a null result straight to the
      // caller.
      return (String)ResultHolder.cast(holder.await(50L), String.class);
   }

   @Override
   public final Map getUserProperties(String name, String origin, boolean includeInternal) {
      ResultHolder holder = new ResultHolder();
      ServiceClient client = this.service;
      client.execute(new ConditionalPropertyCommand(client, name, origin, includeInternal, holder));
      BaseBundle bundle = holder.await(5000L);
      // A missing or empty bundle returns the shared immutable empty map instead of a new one.
      if (bundle != null && bundle.size() != 0) {
         int size = bundle.size();
         HashMap properties = new HashMap(size);
         Iterator keys = bundle.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            Object value = bundle.get(key);
            // Only Double, Long and String values are copied, and every other type is dropped. For
            // example, a bundle {a=1L, b=true} yields {a=1}.
            if (value instanceof Double || value instanceof Long || value instanceof String) {
               properties.put(key, value);
            }
         }

         return properties;
      } else {
         return Collections.EMPTY_MAP;
      }
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params) {
      ServiceClient client = this.service;
      client.execute(new EventCommand(client, origin, name, params, 0));
   }

   @Override
   public final long generateEventId() {
      // The id is whatever the client's currentTimeMillis returns, and nothing here makes
      // successive ids unique.
      return this.service.currentTimeMillis();
   }

   @Override
   public final void setConditionalUserProperty(Bundle params) {
      ServiceClient client = this.service;
      client.execute(new BundleCommand(client, params, 0));
   }

   @Override
   public final void setSessionTimeoutDuration(String value) {
      ServiceClient client = this.service;
      // Differs from setMinimumSessionDuration only by the trailing code, 0 here and 1 there.
      client.execute(new StringCommand(client, value, 0));
   }

   @Override
   public final void setMinimumSessionDuration(String value) {
      ServiceClient client = this.service;
      client.execute(new StringCommand(client, value, 1));
   }
}
