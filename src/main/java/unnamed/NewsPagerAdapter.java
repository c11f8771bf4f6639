/*
 * Supplies ViewPager pages, one for each string in newsItems, by inflating newsroom_item, filling
 * in its text and adding the page to the pager. The view itself serves as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Only the last page
 * gets link text from StringResources.strings and a click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class NewsPagerAdapter extends PagerAdapter {
    public final List newsItems;
    public final CsBaseActivity context;

    @Override
    public final void destroyItem(ViewGroup viewPager, int i, Object obj) {
        // getClass acts as a null check, throwing NullPointerException before the view is removed.
        obj.getClass();
        viewPager.removeView((View) obj);
    }

    public NewsPagerAdapter(CsBaseActivity csBaseActivity, ArrayList arrayList) {
        this.context = csBaseActivity;
        this.newsItems = arrayList;
    }

    @Override
    public final int getCount() {
        List list = this.newsItems;

        list.getClass();
        return list.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int i) {
        Context context = this.context;
        // A null context leaves systemService null, and the getClass call on the next line then
        // throws.
        Object systemService = context != null ? context.getSystemService("layout_inflater") : null;
        systemService.getClass();
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.newsroom_item, null);
        CMTextView tvNewsroomText =

                (CMTextView) inflate.findViewById(R.id.tv_newsroom_text);
        List list = this.newsItems;
        // Page i shows the i-th string of the list.
        tvNewsroomText.setText(list != null ? (String) list.get(i) : null);

        CMTextView newsroomLink =

                (CMTextView) inflate.findViewById(R.id.tv_newsroom_link);

        // The text is made focusable and important for accessibility, so screen readers stop on
        // it.
        tvNewsroomText.setFocusable(true);
        tvNewsroomText.setFocusableInTouchMode(true);
        tvNewsroomText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        Integer valueOf = list != null ? list.size() : null;
        valueOf.getClass();
        // Last-page test: with 3 items, page 2 gets the link.
        if (i == valueOf.intValue() - 1) {
            newsroomLink.getVisibility();
            String string = "";
            String optString;
            JSONObject jSONObject = StringResources.strings;
            // The link text stays empty when the strings object is null, and optString also
            // returns an empty string for a missing key.
            if (jSONObject != null && (optString = jSONObject.optString("safe_link_nj_download")) != null) {
                string = optString;
            }
            newsroomLink.setText(string);
            newsroomLink.setOnClickListener(new ClickDispatcher(27, this));
        } else {
            newsroomLink.getVisibility();
        }
        // The page is inserted at child index 0 and then returned as its own key.
        viewPager.addView(inflate, 0);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        view.getClass();
        obj.getClass();
        return view == obj;
    }
}
