package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.rentatro.apollo.ui.CMSearchView;
import com.rentatro.apollo.ui.CMTextInput;

/**
 * Focus listener of the app's inputs. Kind 0: a CMSearchView tints its background with its focus
 * or normal colour. Kind 1: a CMTextInput updates its label, underline and icons.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                CMSearchView searchView = (CMSearchView) this.target;
                int color = hasFocus ? searchView.getInputFocusColor() : searchView.getInputNormalColor();
                searchView.setBackgroundTintList(ColorStateList.valueOf(color));
                break;
            }
            default:
                ((CMTextInput) this.target).updateState(hasFocus);
                break;
        }
    }
}
