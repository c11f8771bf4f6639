/*
 * Sets up the request-supplies screen. It finds two dropdowns and a submit button and gives them
 * and the description their labels from StringResources. Any label that comes back null is
 * replaced with an empty string.
 */
package unnamed

import android.view.View

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class RequestSuppliesFragment2 : BaseFragment() {
    private lateinit var btnSubmit: CMButton
    private lateinit var ddAdhesiveStripSet: CMDropDownView
    private lateinit var ddReadPreventionRatio: CMDropDownView
    override fun getResourceId() = R.layout.fragment_request_suppliies

    /**
     * The dropdowns are bound before they are labelled, because reading a lateinit field before
     * assignment throws. btnSubmit is bound afterwards.
     */
    override fun init(view: View) {
        ddReadPreventionRatio = view.findViewById(R.id.dd_read_preventio_bag)
        ddAdhesiveStripSet = view.findViewById(R.id.dd_adhesive_strip_set)

        view.findViewById<CMTextView>(R.id.txt_request_supplies_desc).text =
            StringResources.labels?.optString("tags_request_supplies_desc") ?: ""
        ddReadPreventionRatio.setLabel(StringResources.labels?.optString("tags_read_prevention_bag") ?: "")
        ddAdhesiveStripSet.setLabel(StringResources.labels?.optString("global_adhesive_strip_set") ?: "")
        btnSubmit = view.findViewById(R.id.btn_submit)
        btnSubmit.setOnClickListener { }
    }
}
