package unnamed;

import android.view.View;

import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

/**
 * Long-click listener that reads CardTokenizerView.tokenizerState and always returns true, which
 * consumes every long press.
 */
public final class CardLongClickListener implements View.OnLongClickListener {
	@Override
	public final boolean onLongClick(View view) {
		int state = CardTokenizerView.tokenizerState;
		return true;
	}
}
