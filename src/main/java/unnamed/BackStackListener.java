package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.R;

import java.util.List;

/**
 * Back-stack listener of the screens that push other screens: when the stack changes, the screen
 * now on top gets the focus on its back button again, so screen readers start there.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;

    public BackStackListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBackStackChanged() {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        View top = fragments.get(fragments.size() - 1).getView();
        View back = top != null ? top.findViewById(R.id.back) : null;
        if (back != null) {
            back.post(() -> {
                back.requestFocus();
                back.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            });
        }
    }
}
