/*
 * Static shared state: a concurrent map and a four-slot CacheSlot array whose slots start null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCaches
{
   public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
   public static final CacheSlot[] pool = new CacheSlot[4];
}
