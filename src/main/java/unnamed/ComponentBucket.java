/*
 * Holds several lists that start empty and an index set from the size argument. It also builds the
 * providers list, with one DescriptorProvider for each item that ExtensionLoader.loadAll returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ComponentBucket
{
   public final ArrayList items;
   public final ArrayList names;
   public final ArrayList listeners;
   public final ArrayList pending;

   public int index;

   public final ArrayList providers;

   public final ArrayList callbacks;

   public final ArrayList disposed;

   public ComponentBucket(int size, String extensionPoint)
   {
      // The index starts at the size argument.
      this.index = size;
      this.items = new ArrayList<>(0);
      this.names = new ArrayList<>(0);
      new ArrayList<>(0);
      this.callbacks = new ArrayList<>();
      this.pending = new ArrayList<>();
      this.listeners = new ArrayList<>(0);
      this.disposed = new ArrayList<>(0);

      Iterable points = ExtensionLoader.loadAll();

      // Initial capacity comes from CollectionUtils2.sizeOrDefault, with 10 as the fallback.
      Collection result = new ArrayList(CollectionUtils2.sizeOrDefault(points, 10));
      Iterator iterator = points.iterator();
      while (iterator.hasNext())
      {
         // Every point must be an ExtensionDescriptor.
         ExtensionDescriptor descriptor = (ExtensionDescriptor)iterator.next();
         // The provider takes no arguments, so the list only ends up with one entry per loaded
         // item.
         result.add(new DescriptorProvider());
      }
      this.providers = (ArrayList)result;
   }
}
