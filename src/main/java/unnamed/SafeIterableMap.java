/*
 * Keeps entries in a doubly linked list of LinkedNode with head and tail. Every iterator it hands
 * out is tracked in a WeakHashMap, so iterators no longer referenced elsewhere can drop out. A
 * removal first tells each tracked iterator about the node and then unlinks it. Equality, hashing
 * and toString all walk the entries through iterator().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public final WeakHashMap iterators = new WeakHashMap();
    public LinkedNode head;
    public LinkedNode tail;
    public int size = 0;

    /**
     * Linear search from head using the node key's equals. It costs time proportional to the list
     * size and returns null when the key is absent.
     */
    public LinkedNode findNode(Object key) {
        LinkedNode cur = head;
        while (cur != null && !cur.key.equals(key)) {
            cur = cur.next;
        }
        return cur;
    }

    public Object remove(Object key) {
        LinkedNode toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        WeakHashMap iterators = this.iterators;
        // Listeners run before unlinking, while the node's prev and next links are still intact.
        if (!iterators.isEmpty()) {
            Iterator it = iterators.keySet().iterator();
            while (it.hasNext()) {
                ((RemoveListener) it.next()).onRemove(toRemove);
            }
        }
        // Unlinking a head or tail node moves head or tail to its neighbour. For example, removing
        // the only node sets both to null.
        LinkedNode prev = toRemove.prev;
        LinkedNode next = toRemove.next;
        if (prev != null) {
            prev.next = next;
        } else {
            head = next;
        }
        LinkedNode next2 = toRemove.next;
        if (next2 != null) {
            next2.prev = prev;
        } else {
            tail = prev;
        }
        // Clearing the links detaches the removed node fully from the list.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) o;
        // A size difference returns early. Otherwise entries are compared pairwise in list order,
        // so the same entries in a different order are not equal.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return (it.hasNext() || it2.hasNext()) ? false : true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int h = 0;
        while (it.hasNext()) {
            // Sum of the entry hashes, which is 0 for an empty map.
            h += ((Map.Entry) it.next()).hashCode();
        }
        return h;
    }

    @Override
    public final Iterator iterator() {
        // Each call registers a new iterator, including the ones that equals, hashCode and
        // toString use internally.
        AscendingIterator iterator = new AscendingIterator(this.head, this.tail, 0);
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
