package unnamed;

import android.view.View;

/**
 * Click listener that takes a tap without acting on it, so the tap does not reach the views
 * beneath (set on the rows of the payment screens before their real listeners). kind tells the
 * places apart.
 */
public final class EditClickListener implements View.OnClickListener {

    public EditClickListener(int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
