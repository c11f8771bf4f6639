/*
 * Sets up a filter screen from its layout: init binds the search button, reset text and two date
 * inputs, attaches click handlers, and fills the toolbar title and the date and status labels with
 * localized strings looked up by key.
 */
package unnamed

import android.view.View

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.BaseFragment

class FilterFragment : BaseFragment() {
	lateinit var searchButton: CMButton
	lateinit var resetView: CMTextView
	lateinit var startDateInput: CMDateInput
	lateinit var endDateInput: CMDateInput
	override fun getResourceId(): Int {
		return R.layout.fragment_filter_common
	}

	override fun init(view: View) {
		searchButton = ViewLabelUtils.findRequiredView(view, R.id.btn_search) as CMButton
		resetView = view.findViewById(R.id.tv_reset)
		startDateInput = view.findViewById(R.id.et_start_date)
		endDateInput = view.findViewById(R.id.et_end_date)
		// Both views share FilterActionListener and are told apart only by the second argument, 0
		// on the search button and 1 on the reset text; init must run before any of these lateinit
		// fields is read.
		searchButton.setOnClickListener(FilterActionListener(this, 0))
		resetView.setOnClickListener(FilterActionListener(this, 1))
		view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("global_filter")
		startDateInput.setLabel(StringResources.getString("global_start_date"))
		endDateInput.setLabel(StringResources.getString("global_end_date"))
		view.findViewById<CMDropDownView>(R.id.spinner_status).setLabel(StringResources.getString("global_status"))
		(ViewLabelUtils.findLabeledView("gobal_search",
						 view.findViewById(R.id.btn_search),
						 view,
						 R.id.tv_reset) as CMTextView).text = StringResources.getString("global_reset")

	}
}
