/*
 * Wraps a WindowInsetsCompat and answers queries with fixed defaults: system and stable insets
 * return the wrapped value, gesture, tappable and per-side insets return ImmutableInsets.EMPTY,
 * lists are empty, the cutout is null and both flags are false. Every setter and lifecycle hook
 * ignores its input, so the only state is the constructor's insets plus one shared CONSUMED_INSETS
 * built at class load. Equality and hashing go through the query methods, so they follow whatever
 * those return.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsImpl {
    public WindowInsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public WindowInsetsCompat getInsets() {
        return insets;
    }

    public void setRootVisibility(int visibility) {
        // no op
    }

    public void setInsets(WindowInsetsCompat insets) {
        // no op
    }

    public void setBoundingRects(Rect[][] bounds) {
        // no op
    }

    public void setBoundingRectsForSides(Rect[][] boundsForEachSide) {
        // no op
    }

    public void setSideInsets(ImmutableInsets[] sideInsets) {
        // no op
    }

    public void setWindowInsetsAnimation(AnimationInfo info) {
        // no op
    }

    /**
     * The four amounts are ignored; every call returns the same static CONSUMED_INSETS, not a
     * value derived from this instance's insets.
     */
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return CONSUMED_INSETS;
    }

    public void reset() {}

    public void onAttachedToView(View view) {
        // The base implementation is no-op
    }

    public void onDetachedFromView(View view) {
        // The base implementation is no-op
    }

    public WindowInsetsCompat getSystemInsets() {
        return insets;
    }

    public WindowInsetsCompat getStableInsetsCompat() {
        return insets;
    }

    public ImmutableInsets getSystemGestureInsets() {
        return ImmutableInsets.EMPTY;
    }

    public ImmutableInsets getTappableElementInsets() {
        return ImmutableInsets.EMPTY;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsForPath(int type) {
        return Collections.emptyList();
    }

    public ImmutableInsets getInsetsForSide(int type) {
        return ImmutableInsets.EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowInsetsImpl)) {
            return false;
        }
        WindowInsetsImpl windowInsetsImpl = (WindowInsetsImpl) other;
        // Compares the five query results rather than the insets field, so instances that return
        // the same values from those methods are equal.
        return isConsumed() == windowInsetsImpl.isConsumed()
                && isRound() == windowInsetsImpl.isRound()
                && Objects.equals(getSystemGestureInsets(), windowInsetsImpl.getSystemGestureInsets())
                && Objects.equals(getTappableElementInsets(), windowInsetsImpl.getTappableElementInsets())
                && Objects.equals(getDisplayCutout(), windowInsetsImpl.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal instances get equal hash
        // codes.
        return Objects.hash(isConsumed(), isRound(), getSystemGestureInsets(),
                getTappableElementInsets(), getDisplayCutout());
    }

    // Shared insets instance returned by inset(), built once for the running API level.
    public static final WindowInsetsCompat CONSUMED_INSETS;
    public final WindowInsetsCompat insets;

    static {
        // Runs once when the class is initialized, before any instance exists.
        int sdk = Build.VERSION.SDK_INT;
        // Takes the builder for the highest threshold the device meets: SDK_INT 33 fails 36, 35
        // and 34 and gets BuilderApi31, and anything under 31 gets BuilderApi29. The built result
        // is then walked through the a fields and the three accessor calls, and the last value is
        // stored.
        CONSUMED_INSETS = (sdk >= 36 ? new BuilderApi36()
                : sdk >= 35 ? new BuilderApi35()
                : sdk >= 34 ? new BuilderApi34()
                : sdk >= 31 ? new BuilderApi31()
                : new BuilderApi29())
                .build()
                .a
                .getInsets()
                .a
                .getSystemInsets()
                .a
                .getStableInsetsCompat();
    }
}
