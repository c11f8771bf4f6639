package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import org.json.JSONArray
import unnamed.StringResources.labels as bilingualContent

class ContactByEmailFragment : BaseServiceRequestFragment() {
    override fun getResourceId(): Int {
        return R.layout.fragment_contact_by_email
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            bilingualContent?.optString("contact_us_contact_by_mail") ?: ""
        // At most five entries are built, and no more than the shorter array holds, because
        // JSONArray.get throws for a missing index, and a missing key yields an empty array.
        for (i in 0 until minOf(
            5,
            (bilingualContent?.optJSONArray("contact_us_mail_service_type") ?: JSONArray()).length(),
            (bilingualContent?.optJSONArray("contact_us_mail_address") ?: JSONArray()).length()
        )) {
            val itemView = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_contact_by_email, null)
            itemView.findViewById<CMTextView>(R.id.tvName).text = AppUtils.parseHtml(
                (bilingualContent?.optJSONArray("contact_us_mail_service_type") ?: JSONArray()).get(i)?.toString()
                    .toString()
            )
                .toString()

            itemView.findViewById<CMTextView>(R.id.tvAddress).text =
                AppUtils.parseHtml(
                    (bilingualContent?.optJSONArray("contact_us_mail_address") ?: JSONArray()).get(i)?.toString()
                        .toString()
                )
            // The spoken address expands the state codes, e.g. "NJ" becomes "New Jersey". replace
            // is case-sensitive and changes only whole-word matches in the text.
            val address = (bilingualContent?.optJSONArray("contact_us_mail_address") ?: JSONArray()).get(i)?.toString()?.let {
                it.replace(Regex("\\bNJ\\b"), "New Jersey")
                    .replace(Regex("\\bDE\\b"), "Delaware")
            } ?: ""

            val accessibilityAddress = AppUtils.parseHtml(address).toString()

            itemView.findViewById<CMTextView>(R.id.tvAddress).contentDescription =
                AccessibilityUtils.addressDescription(accessibilityAddress)

            view.findViewById<LinearLayout>(R.id.llContainer).addView(itemView)
        }
    }
}
