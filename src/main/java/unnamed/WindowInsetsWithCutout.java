/*
 * Adds display-cutout handling to ConsumableInsetsImpl by delegating to the wrapped platform
 * WindowInsets. consumeDisplayCutout wraps the platform's result in a new WindowInsetsWrapper with
 * null as its first argument. getDisplayCutout returns null when the platform reports no cutout,
 * otherwise a DisplayCutoutWrapper.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public abstract class WindowInsetsWithCutout extends ConsumableInsetsImpl {
    public WindowInsetsWithCutout(WindowInsetsWrapper windowInsetsWrapper, WindowInsets windowInsets) {
        super(windowInsetsWrapper, windowInsets);
    }

    @Override
    public WindowInsetsWrapper consumeDisplayCutout() {
        return WindowInsetsWrapper.wrap(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their platform insets and extra state match.
        if (this == obj) {
            return true;
        }
        boolean z = true;
        if (!(obj instanceof WindowInsetsWithCutout)) {
            return false;
        }
        PlatformInsetsImpl that = (WindowInsetsWithCutout) obj;
        if (!Objects.equals(this.platformInsets, that.platformInsets) || !Objects.equals(null, null) || !PlatformInsetsImpl.extraStatesEqual(this.extraState, that.extraState)) {
            z = false;
        }
        return z;
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutWrapper(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashes only the platform insets; objects that are equal share those insets, so they also
        // share a hash.
        return this.platformInsets.hashCode();
    }
}
