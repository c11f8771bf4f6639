/*
 * Underline span that switches underlining off on the paint it draws with, removing underlines.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public final class NoUnderlineSpan extends UnderlineSpan {
    @Override public final void updateDrawState(TextPaint paint) {
        paint.getClass();
        paint.setUnderlineText(false);
    }
}
