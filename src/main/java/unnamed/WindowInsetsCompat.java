/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level and exposes its system
 * gesture insets, a rebuilt copy with new system window insets, and the underlying platform
 * object. All of these, plus equality and hash code, delegate to the single impl in field a; wrap
 * additionally applies root-view data when the view is attached.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat b;
    public final WindowInsetsImpl a;

    static {
        // b holds the shared consumed-insets value, taken from WindowInsetsCompatApi29 on SDK 34
        // and above and from WindowInsetsImplApi30 below that.
        if (Build.VERSION.SDK_INT >= 34) {
            b = WindowInsetsCompatApi29.CONSUMED_INSETS;
        } else {
            b = WindowInsetsImplApi30.CONSUMED_INSETS;
        }
    }

    public WindowInsetsCompat() {
        this.a = new WindowInsetsImpl(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Checks run from the highest SDK down, so SDK 33, for example, skips the 35 and 34 cases
        // and gets WindowInsetsImplApi31.
        if (Build.VERSION.SDK_INT >= 35) {
            this.a = new DisplayCutoutInsets(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            this.a = new WindowInsetsCompatApi29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            this.a = new WindowInsetsImplApi31(this, windowInsets);
        } else {
            this.a = new WindowInsetsImplApi30(this, windowInsets);
        }
    }

    public static WindowInsetsCompat wrap(View view, WindowInsets windowInsets) {
        // requireNonNull makes a null WindowInsets throw NullPointerException, while a null or
        // detached view only skips the root-data steps below.
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(windowInsets));
        if (view != null && view.isAttachedToWindow()) {
            WindowInsetsCompat rootWindowInsets = WindowInsetsHelper.getRootWindowInsets(view);
            WindowInsetsImpl windowInsetsImpl = windowInsetsCompat.a;
            windowInsetsImpl.setInsets(rootWindowInsets);
            View rootView = view.getRootView();
            windowInsetsImpl.onAttachedToView(rootView);
            windowInsetsImpl.onDetachedFromView(rootView);
            windowInsetsImpl.reset();
            windowInsetsImpl.setRootVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    /**
     * a through d return one side each of the system gesture insets: bottom, left, right and top.
     */
    public final int a() {
        return this.a.getSystemGestureInsets().bottom;
    }

    public final int b() {
        return this.a.getSystemGestureInsets().left;
    }

    public final int c() {
        return this.a.getSystemGestureInsets().right;
    }

    public final int d() {
        return this.a.getSystemGestureInsets().top;
    }

    /**
     * Returns the object built by an SDK-specific builder that starts from these insets and sets
     * the four values as system window insets, e.g. e(0, 24, 0, 48) gives top 24 and bottom 48.
     */
    public final WindowInsetsCompat e(int left, int top, int right, int bottom) {
        int sdkInt = Build.VERSION.SDK_INT;
        RetryingRequestHolder retryingRequestHolder;
        if (sdkInt >= 36) {
            retryingRequestHolder = new InsetsBuilderApi36(this);
        } else if (sdkInt >= 35) {
            retryingRequestHolder = new InsetsBuilderApi35(this);
        } else if (sdkInt >= 34) {
            retryingRequestHolder = new InsetsBuilderApi34(this);
        } else if (sdkInt >= 31) {
            retryingRequestHolder = new InsetsBuilderApi31(this);
        } else {
            retryingRequestHolder = new InsetsBuilderLegacy(this);
        }
        retryingRequestHolder.setSystemWindowInsets(ImmutableInsets.of(left, top, right, bottom));
        return retryingRequestHolder.buildWindowInsets();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj;
        return Objects.equals(this.a, windowInsetsCompat.a);
    }

    public final WindowInsets f() {
        WindowInsetsImpl windowInsetsImpl = this.a;
        // Only an impl that is a PlatformWindowInsetsHolder carries platform insets; any other
        // impl yields null.
        if (windowInsetsImpl instanceof PlatformWindowInsetsHolder) {
            return ((PlatformWindowInsetsHolder) windowInsetsImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.a;
        if (windowInsetsImpl == null) {
            return 0;
        }
        return windowInsetsImpl.hashCode();
    }
}
