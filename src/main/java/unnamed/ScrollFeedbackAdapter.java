/*
 * Forwards scroll-limit and scroll-progress events unchanged to a platform ScrollFeedbackProvider
 * made for the given NestedScrollView.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider provider;

    @Override
    public final void onScrollLimit(int i, int i1, int i2, boolean b) {
        this.provider.onScrollLimit(i, i1, i2, b);
    }

    @Override
    public final void onScrollProgress(int i, int i1, int i2, int i3) {
        this.provider.onScrollProgress(i, i1, i2, i3);
    }

    public ScrollFeedbackAdapter(NestedScrollView scrollView) {
        super();
        // The provider is created once per adapter and reused for every forwarded call.
        this.provider = ScrollFeedbackProvider.createProvider(scrollView);
    }
}
