/*
 * Lists the violations for one violation number in a vertical RecyclerView, with that number as
 * the toolbar title. The list and three source flags come from the arguments and go straight to
 * ViolationsAdapter. The shared layout's select-all checkbox is hidden.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.ArrayList
import unnamed.AccessibilityUtils
import unnamed.ViolationsAdapter
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel.ViolationsDTO

class ViolationListFragment : ViolationInvoiceFragment() {
    override fun getResourceId(): Int = R.layout.fragment_common_recyclerview

    lateinit var rvViewTollBillList: RecyclerView
    var toolbarTitle: CMTextView? = null
    lateinit var violationNumber: String
    var fromLoginViolations: Boolean = false
    var fromGuestViolations: Boolean = false
    var fromClosedViolations: Boolean = false

    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        rvViewTollBillList = view.findViewById(R.id.rv_common_recyclerview_list)
        val noDataLayout: CMTextView = view.findViewById(R.id.txt_no_data_found)
        rvViewTollBillList.layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<CMCheckBox>(R.id.cb_select_all).visibility = View.GONE
        // The arguments bundle and this key are both required; a missing value throws here.
        violationNumber = arguments?.getString("violationNumber")!!
        // getBoolean yields false for a missing key, so the true fallback applies only to a null
        // bundle, which the assertion above has already ruled out.
        fromLoginViolations =
            arguments?.getBoolean("isFromLoginViolations") ?: true
        fromGuestViolations =
            arguments?.getBoolean("isFromGuestViolations") ?: true
        fromClosedViolations =
            arguments?.getBoolean("isFromClosedViolations") ?: true
        val violationsList = arguments?.getSerializable("violationsDTOList")!!
        toolbarTitle?.text = violationNumber
        // The spoken text for the number comes from AccessibilityUtils rather than the raw string.
        toolbarTitle?.contentDescription = AccessibilityUtils.toContentDescription(violationNumber)
        // This is an unchecked cast: the serialized list must be an ArrayList, or a
        // ClassCastException is thrown, and its elements are assumed to be ViolationsDTO.
        val violationsAdapter = ViolationsAdapter(
            violationsList as ArrayList<ViolationsDTO>, fromLoginViolations,
            fromGuestViolations,
            fromClosedViolations
        )
        rvViewTollBillList.adapter = violationsAdapter
    }
}
