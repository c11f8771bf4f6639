/*
 * The kind chosen at construction fixes how target is cast in both callbacks, so a kind that does
 * not match its target fails with ClassCastException when a font event arrives. Chip targets react
 * only to a loaded font. Other targets are flagged on a failed load and on a load that arrives
 * later alike.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * Font callback that refreshes a {@link Chip} (kind 0) or marks a text measurer dirty (any other kind).
 */
public final class ChipFontCallback extends TypefaceCallback {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void noOp(int value) {}

    @Override
    public final void onFontFailed(int reason) {
        // Kind 0 does nothing on failure, so the Chip keeps whatever typeface it already has.
        switch (kind) {
            case 0:
                break;
            default: {
                TextMeasurer measurer = (TextMeasurer) this.target;
                measurer.widthDirty = true;
                // When listenerRef yields null, only the dirty flag is set and nobody is notified.
                TextSizeListener sizeListener = (TextSizeListener) measurer.listenerRef.get();
                if (sizeListener != null) {
                    sizeListener.onTextSizeChanged();
                }
                break;
            }
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean synchronous) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                ChipContent content = chip.chipDrawable;
                // Setting the text again makes the chip re-measure and redraw with the new font:
                // from the drawable when shouldDrawText is true, otherwise its current text,
                // followed by requestLayout and invalidate.
                chip.setText(content.shouldDrawText ? content.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default:
                // A synchronous load is skipped for measurers; only a font delivered later marks
                // the width dirty and notifies the listener.
                if (!synchronous) {
                    TextMeasurer measurer = (TextMeasurer) target;
                    measurer.widthDirty = true;
                    TextSizeListener sizeListener = (TextSizeListener) measurer.listenerRef.get();
                    if (sizeListener != null) {
                        sizeListener.onTextSizeChanged();
                    }
                }
                return;
        }
    }
}
