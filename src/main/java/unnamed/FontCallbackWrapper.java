/*
 * Wraps a font callback so that a retrieved typeface is first applied to a TextPaint's measure
 * state through the TextAppearance and only then handed to the delegate. A retrieval failure goes
 * straight to the delegate with its reason code unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallbackWrapper extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint textPaint;
    public final TextAppearanceFontCallback delegate;

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously) {
        // Doing this before notifying the delegate means the paint already carries the new
        // typeface when the delegate runs.
        this.appearance.updateTextPaintMeasureState(this.textPaint, typeface);
        this.delegate.onFontRetrieved(typeface, fontWasRetrievedSynchronously);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    public FontCallbackWrapper(TextAppearance appearance, Context context, TextPaint textPaint, TextAppearanceFontCallback delegate) {
        this.appearance = appearance;
        this.context = context;
        this.textPaint = textPaint;
        this.delegate = delegate;
    }
}
