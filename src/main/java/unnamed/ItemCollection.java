/*
 * Pairs a mutable ArrayList of items with the HostActivity2 kept in source. Iteration goes
 * straight to the list's own iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection implements Iterable
{
    public final ArrayList items;
    public final HostActivity2 source;

    public ItemCollection(HostActivity2 runtime)
    {
        items = new ArrayList();
        source = runtime;
    }

    @Override
    public final Iterator iterator()
    {
        return items.iterator();
    }
}
