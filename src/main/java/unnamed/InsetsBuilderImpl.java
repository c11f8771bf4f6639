/*
 * Builds window insets through the platform WindowInsets.Builder, either fresh or seeded from
 * existing insets, then wraps the built insets and copies the bounding rects onto the wrapper's
 * implementation.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl() {
        this.builder = new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsWrapper buildWindowInsets() {
        WindowInsetsWrapper result;

        // Runs before build() so that anything it puts into the builder is included.
        beforeBuild();
        result = WindowInsetsWrapper.wrap(null, this.builder.build());
        WindowInsetsImplScale wsImp = result.impl;
        // Side insets and the insets animation are cleared, so the result carries neither.
        wsImp.setSideInsets(null);
        wsImp.setWindowInsetsAnimation(null);
        wsImp.setBoundingRects(this.boundingRects);
        wsImp.setBoundingRectsForSides(boundingRectsForSides);
        return result;
    }

    @Override
    public void setSystemWindowInsets(ImmutableInsets systemWindowInsets) {
        this.builder.setSystemWindowInsets(systemWindowInsets.toInsets());
    }

    public InsetsBuilderImpl(WindowInsetsWrapper insets) {
        super(insets);
        WindowInsets platformWindowInsets = insets.toPlatformWindowInsets();
        // When there are no platform insets to copy, it falls back to an empty builder.
        this.builder = platformWindowInsets != null ? new WindowInsets.Builder(platformWindowInsets) : new WindowInsets.Builder();
    }
}
