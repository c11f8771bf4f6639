/*
 * Shows news messages in a ViewPager, with a TabLayout serving as page dots. When the isNewsFrom
 * argument equals "HomeNews" exactly, it reads a string list under messagesListHome. Otherwise it
 * reads a parcelable list under messagesList. Either list goes to NewsPagerAdapter. The dots are
 * hidden from accessibility and made unfocusable and unclickable, so they only show the current
 * page.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.android.material.tabs.TabLayout

/** The Home tab's news: one page per message, with dots under the pager. */
class NewsroomFragment : BaseFragment() {

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var txtNewsRoomView: CMTextView? = null

    /**
     * Number of messages given to the adapter; 0 when the argument list is absent.
     */
    private var tabItemsCount: Int = 0

    override fun getResourceId(): Int {
        return R.layout.fragment_newsroom
    }

    override fun init(v: View) {
        txtNewsRoomView = v.findViewById(R.id.txt_news_room)
        txtNewsRoomView?.text = StringResources.labels?.optString("home_news_room") ?: ""
        viewPager = v.findViewById(R.id.viewPager)
        tabLayout = v.findViewById(R.id.tab_layout_dots)

        if (StringUtils.equals(arguments?.getString("isNewsFrom"), "HomeNews", false)) {
            // This check can only fail if arguments is null, and then the equals test above would
            // have to match a null string.
            if (arguments != null) {
                val messages = arguments?.getStringArrayList("messagesListHome")
                tabItemsCount = messages?.size ?: 0
                val adapter = NewsPagerAdapter(mActivity, messages)
                viewPager?.adapter = adapter
                // Passing false means the tabs are not rebuilt automatically when the adapter's
                // data changes.
                tabLayout?.setupWithViewPager(viewPager, false)
            }
        } else {
            val messages = arguments?.getParcelableArrayList<Parcelable>("messagesList")
            tabItemsCount = messages?.size ?: 0
            val adapter = NewsPagerAdapter(mActivity, messages)
            viewPager?.adapter = adapter
            tabLayout?.setupWithViewPager(viewPager, false)
        }
        viewPager?.addOnPageChangeListener(StepViewPageListener(1, this))
        tabLayout!!.addOnTabSelectedListener(NewsTabSelectedListener())

        tabLayout?.apply {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            setFocusable(false)
            isClickable = false
        }
    }

}
