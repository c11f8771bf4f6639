package unnamed

import android.view.View
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * The third-party licences and notices of the libraries the app uses (More and guest More menus):
 * a title and the notices text, both from the label table.
 */
class ThirdPartyNoticesFragment : BaseFragment() {
    override fun getResourceId(): Int = R.layout.fragment_third_party_notices

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            StringResources.getString("global_third_party_licences_notices")
        view.findViewById<CMTextView>(R.id.tv_third_party_notices).text =
            AppUtils.parseHtml(StringResources.getString("third_party_licences_notices_text"))
    }
}
