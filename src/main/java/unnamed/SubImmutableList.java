/*
 * Read-only view of a slice of another ImmutableList. Each index is checked against this view's
 * length and then shifted by offset into the delegate. The delegate's backing array is shared,
 * with start and end positions computed relative to it.
 */
package unnamed;

public final class SubImmutableList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList delegate;

    public SubImmutableList(final ImmutableList delegate, final int offset, final int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getEndIndex() {
        // The end is the start plus length: with a delegate start of 0, offset 2 and length 3, the
        // range runs from 2 to 5.
        return this.delegate.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final ImmutableList subList(final int n, final int i) {
        ListChecks.checkRange(n, i, this.length);
        final ImmutableList delegate = this.delegate;
        final int offset = this.offset;
        // Example: with offset 2, subList(0, 2) becomes delegate.subList(2, 4) after the range is
        // checked against length.
        return delegate.subList(n + offset, i + offset);
    }

    @Override
    public final Object get(final int n) {
        ListChecks.checkIndex(n, this.length);
        // With offset 2, get(1) reads delegate index 3.
        return this.delegate.get(n + this.offset);
    }

    @Override
    public final int getStartIndex() {
        return this.delegate.getStartIndex() + this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the delegate's array itself, so the slice must be read between getStartIndex and
        // getEndIndex.
        return this.delegate.internalArray();
    }
}
