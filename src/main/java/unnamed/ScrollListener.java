/*
 * Recomputes a ScrollIndicator's scrollbar needs and thumb geometry on every scroll event, and
 * switches the indicator to the shown state when a bar is needed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerScrollListener {
    public final ScrollIndicator owner;

    public ScrollListener(ScrollIndicator owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int horizontalScroll = recyclerView.computeHorizontalScrollOffset();
        int verticalScroll = recyclerView.computeVerticalScrollOffset();
        ScrollIndicator scrollIndicator = owner;
        int visibilityThreshold = scrollIndicator.scrollbarMinimumRange;
        int verticalRange = scrollIndicator.recyclerView.computeVerticalScrollRange();
        int height = scrollIndicator.viewHeight;
        // A bar is needed only when the content is longer than the view along that axis and the
        // view is at least scrollbarMinimumRange long.
        scrollIndicator.needVerticalScrollbar = verticalRange - height > 0 && height >= visibilityThreshold;
        int horizontalRange = scrollIndicator.recyclerView.computeHorizontalScrollRange();
        int width = scrollIndicator.viewWidth;
        scrollIndicator.needHorizontalScrollbar = horizontalRange - width > 0 && width >= visibilityThreshold;
        // With no bar needed, the indicator moves to state 0, and setState is skipped if it is
        // already there.
        if (!scrollIndicator.needVerticalScrollbar && !scrollIndicator.needHorizontalScrollbar) {
            if (scrollIndicator.state != 0) {
                scrollIndicator.setState(0);
                return;
            }
            return;
        }
        if (scrollIndicator.needVerticalScrollbar) {
            // The thumb center is the viewport midpoint in content coordinates scaled to the view
            // size, and the thumb length is the visible share of the view, capped at the view
            // size. For example, height 100, range 400 and offset 150 give a center of
            // (50+150)*100/400 = 50 and a thumb height of 10000/400 = 25.
            scrollIndicator.verticalThumbCenterY = (int) (((height / 2.0f)
                    + verticalScroll) * height
                    / verticalRange);
            scrollIndicator.verticalThumbHeight = Math.min(height,
                    (height
                            * height) / verticalRange);
        }
        if (scrollIndicator.needHorizontalScrollbar) {
            scrollIndicator.horizontalThumbCenterX = (int) (((width / 2.0f)
                    + horizontalScroll) * width
                    / horizontalRange);
            scrollIndicator.horizontalThumbWidth = Math.min(width,
                    (width
                            * width) / horizontalRange);
        }
        // Only states 0 and 1 move to 1. Other states stay as they are, with the new geometry
        // already stored.
        if (scrollIndicator.state == 0 || scrollIndicator.state == 1) {
            scrollIndicator.setState(1);
        }
    }

}
