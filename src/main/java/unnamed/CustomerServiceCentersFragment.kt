/*
 * Builds four service-center cards from translated JSON arrays and appends each to llContainer.
 * For each index the name, address and hours are read from parallel arrays at that same index, so
 * entry i of every array must describe the same center. Every field also gets a separate spoken
 * description. For the address this means state codes become full names, the ordinals 1ST to 10TH
 * become words, and any remaining standalone digit run is passed through TextTransform(2). Only
 * the first card shows chat hours.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import org.json.JSONArray
import unnamed.ViewLabelUtils

class CustomerServiceCentersFragment() : BaseServiceRequestFragment() {

    override fun getResourceId(): Int {
        return R.layout.fragment_customer_service_centers
    }

    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        toolbarTitle.text = StringResources.translations?.optString("contact_us_customer_service_centers") ?: ""

        // The count is fixed at four, so every array read below must hold at least four entries;
        // JSONArray.get throws JSONException for a missing index, including on the empty fallback
        // array used when translations is null.
        for (i in 0 until 4) {
            // With a null parent, the layout_* attributes on the item's root are not applied when
            // it is inflated.
            val itemView = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_customer_service_center, null)

            val tvName = itemView.findViewById<CMTextView>(R.id.tvName)

            val tvNames = StringResources.translations?.optJSONArray("contact_us_service_center_name") ?: JSONArray()
            tvName.text = AppUtils.parseHtml(tvNames.get(i)?.toString().toString())
            itemView.findViewById<CMTextView>(R.id.tvName).contentDescription = AppUtils.parseHtml(
                (StringResources.translations?.optJSONArray("contact_us_service_center_name") ?: JSONArray())
                    .get(i)?.toString().toString()
            ).toString()


            val tvAddresses = StringResources.translations?.optJSONArray("contact_us_service_center_address") ?: JSONArray()

            val addressText = itemView.findViewById<CMTextView>(R.id.tvAddress)
            // The visible address is the raw string, while the description below is built from the
            // HTML-parsed text.
            addressText.text = tvAddresses.get(i)?.toString()
            // Word boundaries limit the case-sensitive match to the bare codes, so "Trenton, NJ
            // 08625" becomes "Trenton, New Jersey 08625", while a token such as "NJTA" is left
            // alone.
            val fromHtml = AppUtils.parseHtml(
                tvAddresses.get(i)?.toString()
                    ?.replace(Regex("\\bNJ\\b"), "New Jersey")
                    ?.replace(Regex("\\bDE\\b"), "Delaware") ?: ""
            )


            val htmlText = fromHtml.toString()

            val numberMap = mapOf(
                "1ST" to "first",
                "2ND" to "second",
                "3RD" to "third",
                "4TH" to "fourth",
                "5TH" to "fifth",
                "6TH" to "sixth",
                "7TH" to "seventh",
                "8TH" to "eighth",
                "9TH" to "ninth",
                "10TH" to "tenth",
            )

            // Replacements run one after another in map order, and case is ignored, so "2nd Floor"
            // becomes "second Floor"; "\b1ST\b" cannot match inside "10TH".
            val cleanedText = numberMap.entries.fold(htmlText) { acc, (key, value) ->
                val regex = Regex("\\b$key\\b", RegexOption.IGNORE_CASE) // whole-word match
                acc.replace(regex, value)
            }

            // Only digit runs standing alone are matched: in "Trenton, New Jersey 08625" the
            // "08625" is replaced, but "11TH" is not, because no word boundary separates "11" from
            // "TH".
            addressText.contentDescription = Regex("\\b\\d+\\b").replace(cleanedText) {
                TextTransform(2).invoke(it) as CharSequence }

            // The helper is given the same id it labels, so the view it returns is the hours label
            // itself, and that view receives the description.
            val xx = itemView.findViewById<CMTextView>(R.id.tvHoursLabel)
            (ViewLabelUtils.setHoursLabelAndFind("global_hours_", xx, itemView, R.id.tvHoursLabel) as CMTextView)
                .contentDescription = AppUtils.parseHtml(StringResources.getLabel("global_hours_")).toString()
            itemView.findViewById<CMTextView>(R.id.tvHours).text =AppUtils.parseHtml(StringResources.getLabelArray("contact_us_service_center_time").get(i).toString())

            itemView.findViewById<CMTextView>(R.id.tvHours).contentDescription =AppUtils.parseHtml(StringResources.getLabelArray("contact_us_service_center_time").get(i).toString()).toString()
            // Visibility is set in both branches, so chat hours appear only on the first card,
            // using entry 0 of contact_us_chat_hours_time.
            if(i==0) {
                itemView.findViewById<CMTextView>(R.id.chatHoursLabel).visibility = View.VISIBLE
                itemView.findViewById<CMTextView>(R.id.chatHours).visibility = View.VISIBLE
                val xx2 = itemView.findViewById<CMTextView>(R.id.chatHoursLabel)
                (ViewLabelUtils.setHoursLabelAndFind("global_chat_hours", xx2, itemView, R.id.chatHoursLabel) as CMTextView)
                    .contentDescription = AppUtils.parseHtml(StringResources.getLabel("global_chat_hours")).toString()
                itemView.findViewById<CMTextView>(R.id.chatHours).text =AppUtils.parseHtml(StringResources.getLabelArray("contact_us_chat_hours_time").get(i).toString())

                itemView.findViewById<CMTextView>(R.id.chatHours).contentDescription =AppUtils.parseHtml(StringResources.getLabelArray("contact_us_chat_hours_time").get(i).toString()).toString()

            }
            else {
                itemView.findViewById<CMTextView>(R.id.chatHoursLabel).visibility = View.GONE
                itemView.findViewById<CMTextView>(R.id.chatHours).visibility = View.GONE

            }


            // Add itemView to container
            view.findViewById<LinearLayout>(R.id.llContainer).addView(itemView)
        }
    }
}
