/*
 * Insets wrapper that reads insets straight from the platform object: a compat type mask is mapped
 * to the platform type, queried, and converted to immutable insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi29 extends WindowInsetsCompatBase {

    /**
     * Shared compat value that wraps the platform's consumed insets.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.wrap(null, WindowInsets.CONSUMED);

    public WindowInsetsCompatApi29(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public ImmutableInsets getInsets(int i) {
        return ImmutableInsets.fromInsets(platformInsets.getInsets(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public ImmutableInsets getInsetsIgnoringVisibility(int i) {
        return ImmutableInsets.fromInsets(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public void onViewAttached(View view) {
    }
}
