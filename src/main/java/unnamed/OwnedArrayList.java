/*
 * ArrayList of tree nodes. In mode 0 it keeps each node's parent in step with the list: removing
 * or clearing detaches a node from its parent, and replacing calls replaceWith on the old node.
 * Also in mode 0, cloning copies every node and toString joins the elements with newlines. Any
 * other mode falls through to plain ArrayList behaviour. In mode 0 the elements must be TreeNode
 * and TreeElement values, or the casts throw.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collector;
import java.util.stream.Stream;

public final class OwnedArrayList extends ArrayList {
    // Mode 0 keeps the contained nodes attached to their tree parents
    public final int mode;

    /**
     * The no-argument constructor always selects mode 0.
     */
    public OwnedArrayList() {
        super();
        this.mode = 0;
    }

    public OwnedArrayList(int initialCapacity, int mode) {
        super(initialCapacity);
        this.mode = mode;
    }

    public boolean isInvalid() {
        return size() < 0;
    }

    @Override
    public void clear() {
        switch (this.mode) {
            case 0:
                // Each node is detached from its parent first, then the storage is emptied; nodes
                // without a parent are only dropped from the list.
                Iterator iter = iterator();
                while (iter.hasNext()) {
                    TreeNode obj = (TreeNode) iter.next();
                    TreeNode prev = obj.parent;
                    if (prev != null) {
                        prev.removeChild(obj);
                    }
                }
                super.clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public Object clone() {
        switch (this.mode) {
            case 0:
                // A new mode-0 list sized to this one receives a copy of every element, so the
                // clone shares no nodes. Other modes return ArrayList's shallow copy.
                AbstractCollection clone = new OwnedArrayList(this.size(), 0);
                Iterator iterator = iterator();
                while (iterator.hasNext()) {
                    clone.add(((TreeElement) iterator.next()).copy());
                }
                return clone;
            default:
                return super.clone();
        }
    }

    @Override
    public boolean remove(Object element) {
        boolean removed;
        switch (this.mode) {
            case 0:
                // Finds the first equal element by index so that the removed node itself can be
                // detached. Returns false, with no change, when it is absent.
                int index = this.indexOf(element);
                if (index == -1) {
                    removed = false;
                } else {
                    TreeNode ref = (TreeNode) super.remove(index);
                    TreeNode prevOwner = ref.parent;
                    if (prevOwner != null) {
                        prevOwner.removeChild(ref);
                    }
                    removed = true;
                }
                return removed;
            default:
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                boolean modified = false;
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    // Each argument element removes at most one match, so a node held twice here
                    // but listed once in the argument leaves one copy. The non-short-circuit or
                    // keeps calling remove after the first hit.
                    modified = modified | this.remove(iterator.next());
                }
                return modified;
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        switch (this.mode) {
            case 0:
                Iterator iter = iterator();
                boolean removed = false;
                while (iter.hasNext()) {
                    if (predicate.test((TreeNode) iter.next())) {
                        // ArrayList's iterator removes through remove(int), so each matching node
                        // is also detached by the mode-0 branch there.
                        iter.remove();
                        removed = true;
                    }
                }
                return removed;
            default:
                return super.removeIf(predicate);
        }
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        switch (this.mode) {
            case 0:
                for (int i = 0; i < size(); i++) {
                    // The operator's result is stored at index i, then the old node's replaceWith
                    // receives it.
                    TreeElement newAttached = (TreeElement) operator.apply((TreeNode) this.get(i));
                    EnumSupport.requireNotNull(newAttached);
                    TreeNode prev = (TreeNode) super.set(i, newAttached);
                    prev.replaceWith(newAttached);
                }
                return;
            default:
                super.replaceAll(operator);
                return;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                Iterator iter = iterator();
                boolean modified = false;
                while (iter.hasNext()) {
                    if (!collection.contains((TreeNode) iter.next())) {
                        // As in removeIf, each dropped node is also detached through remove(int).
                        iter.remove();
                        modified = true;
                    }
                }
                return modified;
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public Object set(int index, Object element) {
        switch (this.mode) {
            case 0:
                TreeElement newAttached = (TreeElement) element;
                EnumSupport.requireNotNull(newAttached);
                // The new element is stored before the old node is asked to replace itself with
                // it; the old node is returned.
                TreeNode prev = (TreeNode) super.set(index, newAttached);
                prev.replaceWith(newAttached);
                return (TreeElement) prev;
            default:
                return super.set(index, element);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Each element becomes a string through StringFunction(0). The collector gathers
                // them into an accumulator built with a newline and finishes through
                // StringFunction(1).
                Stream stream = stream().map(new StringFunction(0));
                String[] strings = ListJoiner.strings;
                return (String) stream.collect(Collector.of(() -> new JoinAccumulator("\n"), new JoinAppender(),
                        new StringBuilderCombiner(), new StringFunction(1), new Collector.Characteristics[0]));
            default:
                return super.toString();
        }
    }

    @Override
    public Object remove(int index) {
        switch (this.mode) {
            case 0:
                // Removes by position and detaches the node from its parent. An out-of-range index
                // throws from ArrayList before anything is detached.
                TreeNode ref = (TreeNode) super.remove(index);
                TreeNode prevOwner = ref.parent;
                if (prevOwner != null) {
                    prevOwner.removeChild(ref);
                }
                return (TreeElement) ref;
            default:
                return super.remove(index);
        }
    }
}
