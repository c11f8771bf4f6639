/*
 * Clickable text span that opens a web page with a view intent when tapped, picking one of two
 * fixed pages by kind, and draws without an underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClickHereSpan extends ClickableSpan
{
    public final int kind;
    public final Fragment host;

    public ClickHereSpan(final Fragment host, final int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Fragment host = this.host;
        // getClass throws a NullPointerException for a null view before any activity is started.
        view.getClass();
        // Kind 0 opens one fixed page and every other kind opens the second; both go through the
        // host fragment's startActivity.
        switch (kind) {
            default: {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://tollamnesty.tollpay.example/")));
                break;
            }
            case 0: {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tollpay.example/vector/violations/amnestyProgram.do")));
            }
        }
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        final int kind = this.kind;
        textPaint.getClass();
        // Both branches keep the base link styling, such as the link colour, and only turn the
        // underline off.
        switch (kind) {
            case 0: {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                break;
            }
            default: {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                break;
            }
        }
    }
}
