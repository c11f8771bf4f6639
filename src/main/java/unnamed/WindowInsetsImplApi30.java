/*
 * Insets backend for API 30 and later. It converts the compat type mask to platform types, queries
 * the wrapped platform WindowInsets and wraps the result as ImmutableInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImplApi30 extends WindowInsetsImplPre30 {
    /**
     * One shared compat wrapper around the platform's consumed insets, built with null as its
     * first argument.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.wrap(null, WindowInsets.CONSUMED);

    public WindowInsetsImplApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public final void onViewAttached(View view) {
    }

    @Override
    public ImmutableInsets getInsets(int typeMask) {
        return ImmutableInsets.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public ImmutableInsets getInsetsIgnoringVisibility(int typeMask) {
        return ImmutableInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask)));
    }
}
