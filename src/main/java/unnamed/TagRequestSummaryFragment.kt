/*
 * Shows a tag-request summary built from fragment arguments: mount type, quantity, plan name and
 * deposit amount, each under a translated label. Every value view gets a content description in
 * the form "label: value", built from the same values and fallbacks as the shown text, so the
 * spoken and visible text match. The submit button hands off to ActionClickListener with code 12.
 * onResume pops this screen once the inherited verificationDone flag is set.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class TagRequestSummaryFragment() : BaseTagsFragment() {

    /**
     * These views are assigned in init; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txtMountType: CMTextView
    lateinit var txtQuantity: CMTextView
    lateinit var txtPlanName: CMTextView
    lateinit var txtDepositAmount: CMTextView
    lateinit var btnSubmit: CMButton
    @JvmField var quantity1: String? = null
    @JvmField var mountType1: String? = null
    @JvmField var vehicleType1: String? = null
    @JvmField var planName1: String? = null
    @JvmField var depositAmount1: String? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_tag_request_summary
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)?.let { toolbarTitle ->
            toolbarTitle.text = StringResources.translations?.optString("tags_tag_request_summary") ?: ""
        }

        txtMountType = view.findViewById(R.id.txt_mount_type_value)
        txtQuantity = view.findViewById(R.id.txt_quantity_value)

        txtPlanName = view.findViewById(R.id.txt_plan_name_value)
        txtDepositAmount = view.findViewById(R.id.txt_deposit_amount_value)
        btnSubmit = view.findViewById(R.id.btn_submit)


        btnSubmit.setOnClickListener {
            // The click is passed on together with this fragment; code 12 is interpreted by
            // ActionClickListener.
            ActionClickListener(12, this).onClick(it)
        }

        view.findViewById<CMTextView>(R.id.txt_type).text =
            StringResources.translations?.optString("global_type") ?: ""

        view.findViewById<CMTextView>(R.id.txt_quantity).text =
            StringResources.translations?.optString("tags_quantity") ?: ""

        view.findViewById<CMTextView>(R.id.txt_plan_name).text =
            StringResources.translations?.optString("tags_plan_name") ?: ""

        view.findViewById<CMTextView>(R.id.txt_deposit_amount).text =
            StringResources.translations?.optString("tags_deposit_amount") ?: ""

        btnSubmit.text = StringResources.translations?.optString("globaL_submit") ?: ""


        arguments?.let {
            quantity1 = it.getString("quantity")
            mountType1 = it.getString("mountType")
            vehicleType1 = it.getString("vehicleType")
            planName1 = it.getString("planName")
            depositAmount1 = it.getString("depositAmount")
        }
        txtMountType.text = mountType1
        txtQuantity.text = quantity1
        // A missing plan name is shown as "-", and the deposit is always passed through
        // AppUtils.formatAmount, even when it is null.
        txtPlanName.text = planName1 ?: "-"
        txtDepositAmount.text = AppUtils.formatAmount(depositAmount1)

        // Each description joins the translated label and the value, for example "Quantity: 2". A
        // missing value leaves only "Quantity: ".
        txtMountType.contentDescription =
            StringBuilder().apply {
                append(StringResources.translations?.optString("global_type") ?: "")
                append(": ")
                append(mountType1 ?: "")
            }
        txtQuantity.contentDescription = StringBuilder().apply {
            append(StringResources.translations?.optString("tags_quantity") ?: "")
            append(": ")
            append(quantity1 ?: "")
        }
        txtPlanName.contentDescription = StringBuilder().apply {
            append(StringResources.translations?.optString("tags_plan_name") ?: "")
            append(": ")
            append(planName1 ?: "-")
        }
        txtDepositAmount.contentDescription = StringBuilder().apply {
            append(StringResources.translations?.optString("tags_deposit_amount") ?: "")
            append(": ")
            append(AppUtils.formatAmount(depositAmount1))
        }
    }

    override fun onResume() {
        // The flag is cleared before the post, so a second resume does not pop again. Posting to
        // the main looper runs the back press after this lifecycle callback has returned, not
        // during it.
        if (verificationDone) {
            verificationDone = false
            Handler(Looper.getMainLooper()).post {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        super.onResume()
    }
}
