/*
 * Holds four integer edge offsets as an immutable value that converts to and from Android Insets.
 * The of and fromInsets factories map all-zero input to the shared EMPTY instance, and equality
 * and hashing compare all four fields.
 */
package unnamed;

import android.graphics.Insets;

public final class ImmutableInsets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public static final ImmutableInsets EMPTY = new ImmutableInsets(0, 0, 0, 0);

    /**
     * Returns EMPTY when every edge is 0, so of(0, 0, 0, 0) == EMPTY and zero insets share one
     * object; any non-zero edge creates a new instance.
     */
    public static ImmutableInsets of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new ImmutableInsets(left, top, right, bottom);
    }

    public static ImmutableInsets fromInsets(Insets other) {
        return of(other.left, other.top, other.right, other.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(
            Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;

        ImmutableInsets that = (ImmutableInsets) other;
        if (this.bottom != that.bottom) return false;
        if (this.left != that.left) return false;
        if (this.right != that.right) return false;
        return this.top == that.top;
    }

    @Override
    public int hashCode() {
        // Folds the fields in left, top, right, bottom order with multiplier 31. For (1, 2, 3, 4):
        // 1*31+2 = 33, then 33*31+3 = 1026, then 1026*31+4 = 31810.
        int result = this.left;

        result = 31 * result + this.top;
        result = 31 * result + this.right;
        return 31 * result + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }

    /**
     * Calling the constructor directly skips the EMPTY sharing done in of, so zero insets built
     * here equal EMPTY but are a different object.
     */
    public ImmutableInsets(int left, int top, int right, int bottom) {
        super();

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
