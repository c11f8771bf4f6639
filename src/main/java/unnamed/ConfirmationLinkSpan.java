package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside the success (confirmation) screen's text: kind 0 is the survey link, kind 1 the
 * printer-friendly receipt link. They act as the screen's survey and receipt buttons do.
 */
public final class ConfirmationLinkSpan extends ClickableSpan {
    public final SuccessFragment fragment;
    public final int kind;

    public ConfirmationLinkSpan(SuccessFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        new ConfirmationClickListener(fragment, kind == 0 ? 1 : 2).onClick(widget);
    }
}
