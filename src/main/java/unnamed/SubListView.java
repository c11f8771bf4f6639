/*
 * Presents the range from offset up to offset + size of a source list without copying. Example:
 * with offset 2 and size 3, get(1) reads source.get(3).
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView
        extends BaseList implements RandomAccess {
    public final int offset;
    public final int size;
    public final BaseList source;


    public SubListView(BaseList list, int offset, int end) {
        super(0);
        this.source = list;
        this.offset = offset;
        DragCallback.checkRange(offset, end, list.getSize());
        this.size = end - offset;
    }

    public final int getSize() {
        return this.size;
    }

    public final Object get(int index) {
        int size = this.size;
        if (index >= 0 && index < size) {
            return this.source.get(this.offset + index);
        }
        // Out-of-range indexes are reported through Logger6.indexError; null is returned only if
        // that call returns.
        Logger6.indexError(ViewUtils.formatIndexMessage("index: ", index, size, ", size: "));
        return null;
    }

    public final List subList(int fromIndex, int toIndex) {
        DragCallback.checkRange(fromIndex, toIndex, this.size);
        // Adding this view's offset makes the new view read the original source directly rather
        // than through this view.
        return new SubListView(this.source, fromIndex + this.offset, toIndex + this.offset);
    }
}
