package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends DisposedMarker {
    public final TextAppearanceSpec appearance;
    public final Context context;
    public final TextPaint textPaint;
    public final DisposedMarker delegate;

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously) {
        // The typeface is applied to the paint before the delegate is told, so the delegate sees
        // the updated paint.
        this.appearance.applyTypeface(this.context, this.textPaint, typeface);
        this.delegate.onFontRetrieved(typeface, fontWasRetrievedSynchronously);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint is left unchanged and only the delegate is notified.
        this.delegate.onFontRetrievalFailed(reason);
    }

    public FontCallbackWrapper(TextAppearanceSpec appearance, Context context, TextPaint textPaint, DisposedMarker delegate) {
        this.appearance = appearance;
        this.context = context;
        this.textPaint = textPaint;
        this.delegate = delegate;
    }
}
