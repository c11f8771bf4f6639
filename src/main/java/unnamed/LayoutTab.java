/*
 * Tab record holding its parent TabLayout; select asks the parent to select this tab, or reports
 * an error when no parent is attached.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class LayoutTab {
    public Integer customPosition;
    public int position;
    public View customView;
    public TabLayout parent;
    public TabItemView view;

    public final void select() {
        TabLayout tabLayout = this.parent;
        if (tabLayout != null) {
            tabLayout.i(this, true);
        } else {
            ErrorReporter.report("Tab not attached to a TabLayout");
        }
    }
}
