/*
 * Holds an ordered list of type messages, built either from a list message or from a plain list.
 * When the list message's lowest presence bit is set, each type at or after firstFlaggedIndex is
 * rebuilt with its flag on, and earlier types are kept as they are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemList
{
    public final List items;

    public ItemList(TypeListProto item)

    {
        List items = item.types;

        // Every type from the flagged index on is rebuilt with the flag set
        if ((item.bitField & 1) == 1) {
            // For example, firstFlaggedIndex 2 over four types flags indexes 2 and 3 only.
            int limitAcc = item.firstFlaggedIndex;
            int index = 0;

            List limitedItems = new ArrayList(CollectionsHelper.sizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards the counter against wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    ListHelper.throwIndexOverflow();
                    throw null;
                }
                TypeProto videoModel = (TypeProto) next;
                if (index >= limitAcc) {
                    TypeProtoBuilder acc = TypeProto.newBuilder(videoModel);
                    acc.bitField |= 2;
                    acc.flagged = true;
                    videoModel = acc.buildPartial();
                    // A partial build that fails the required-field check is rejected rather than
                    // stored.
                    if (!videoModel.isInitialized()) {
                        throw new UninitializedMessageException();
                    }
                }
                limitedItems.add(videoModel);
                index = nextIndex;
            }
            items = limitedItems;
        }

        this.items = items;


    }

    public TypeProto getItem(int index)
    {
        return (TypeProto) this.items.get(index);
    }

    public ItemList(List itemList, List extraList)
    {
        // Callers get a read-only view of itemList, and getItem throws IndexOutOfBoundsException
        // for an index outside it.
        this.items = Collections.unmodifiableList(itemList);
        Collections.unmodifiableList(extraList);
    }
}
