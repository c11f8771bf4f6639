/*
 * Adapts a CarouselLayoutManager to the offset, padding and spacing getters of ItemTouchCallback.
 * The kind value fixed at construction picks one of two formulas in each getter. Kind 0 takes the
 * first branch, and every other kind, not only 1, falls into the default branch.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutInfo extends ItemTouchCallback {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutInfo(CarouselLayoutManager carouselLayoutManager, int i) {
        // The parent receives 0 only for kind 1 and 1 for any other kind, so kind 0 gives 1 and
        // kind 2 also gives 1 while still taking the default branches below.
        super(i != 1 ? 1 : 0);
        this.kind = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEndOffset() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (this.kind) {
            case 0:
                return carouselLayoutManager.n - carouselLayoutManager.F();
            default:
                return carouselLayoutManager.n;
        }
    }

    @Override
    public final int getEndPadding() {
        // End padding and item spacing complement each other: kind 0 reports E() padding and no
        // spacing, and other kinds report no padding and G() spacing.
        switch (this.kind) {
            case 0:
                return this.layoutManager.E();
            default:
                return 0;
        }
    }

    @Override
    public final int getItemSpacing() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return this.layoutManager.G();
        }
    }

    @Override
    public final int getStartOffset() {
        // Start offset and padding mirror the end pair: kind 0 keeps o unadjusted with zero
        // padding, and other kinds subtract D() from o and pad by n only when D0() holds.
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (this.kind) {
            case 0:
                return carouselLayoutManager.o;
            default:
                return carouselLayoutManager.o - carouselLayoutManager.D();
        }
    }

    @Override
    public final int getStartPadding() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.D0()) {
                    return carouselLayoutManager.n;
                }
                return 0;
        }
    }
}
