/*
 * Builds and checks the form for requesting a tag, then hands the choices to a summary screen.
 * onCreate fills the option maps from the dynamic page data, choosing the business or private
 * vehicle-class and plan lists by account type and building quantities from a configured count.
 * init binds the views and loads those maps into the dropdowns, so it needs onCreate to have run,
 * because planNameList is read there without an initialization check. onStart attaches listeners
 * that update the four validity flags and recompute the continue button. showSummary sends the
 * dropdowns' selected values on.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.tags.RequestTagModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class RequestTagFragment : BaseTagsFragment() {
    override fun getResourceId(): Int = R.layout.fragment_request_tags
    lateinit var btnContinue: CMButton
    lateinit var dropdownPlanName: CMDropDownView
    lateinit var dropdownTagMountType: CMDropDownView
    lateinit var dropdownTagQuantity: CMDropDownView
    lateinit var dropdownTagVehicleType: CMDropDownView
    lateinit var tagMountTypeList: LinkedHashMap<String, String>
    lateinit var vehicleTypeList: LinkedHashMap<String, String>
    lateinit var planNameList: LinkedHashMap<String, String>
    @JvmField var mountTypeValid = true
    @JvmField var quantityValid = true
    @JvmField var planNameValid = true
    @JvmField var vehicleTypeValid = true
    val quantityList = LinkedHashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dynamicPageLoad = DropDownData.dynamicPageLoad
        val default = AppUtils.parseToMap(dynamicPageLoad?.defaultValuesList)
        tagMountTypeList = AppUtils.parseToReversedMap(dynamicPageLoad?.mountTypeList)
        // The account type is compared without regard to case, and any value other than BUSINESS,
        // including null, falls back to the private lists.
        if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true)) {
            vehicleTypeList = AppUtils.parseToReversedMap(dynamicPageLoad?.vehicleClassBusinessList)
        } else {
            vehicleTypeList = AppUtils.parseToReversedMap(dynamicPageLoad?.vehicleClassPrivateList)
        }
        if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true)) {
            planNameList = AppUtils.parseToReversedMap(dynamicPageLoad?.businessTagSpecificPlanList)
        } else {
            planNameList = AppUtils.parseToReversedMap(dynamicPageLoad?.privateTagSpecificPlanList)
        }

        // The count is null when the entry is missing or is not a String, and toInt throws
        // NumberFormatException if the text is not a whole number.
        val count: Int? = (default["PRIVATE_PREV_BAG_COUNT"] as? String)?.toInt()

        // Quantities offered are 1 up to the configured count
        count?.let { max ->
            for (i in 1..max) {
                quantityList[i.toString()] = i.toString()
            }
        }
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)
            ?.text = StringResources.json?.optString("tags_request_a_tag") ?: ""
        dropdownTagQuantity = view.findViewById<CMDropDownView>(R.id.dropdown_quantity)
        dropdownTagMountType = view.findViewById<CMDropDownView>(R.id.dropdown_tag_mount_type)
        dropdownTagVehicleType = view.findViewById<CMDropDownView>(R.id.dropdown_vehicle_type_code)
        dropdownPlanName = view.findViewById(R.id.dropdown_plan_name)
        btnContinue = view.findViewById<CMButton>(R.id.btn_continue)
        ViewLabelUtils.setLocalizedText("tags_request_tag_decription", view.findViewById<CMTextView>(R.id.txt_tag_description))
        dropdownTagMountType.setLabel(StringResources.getString("tags_mount_type"))
        dropdownTagVehicleType.setLabel(StringResources.getString("vehicle_type"))
        dropdownTagQuantity.setLabel(StringResources.getString("tags_quantity"))
        dropdownPlanName.setLabel(StringResources.getString("tags_plan_name"))
        btnContinue.setText(StringResources.getString("global_continue"))
        btnContinue.setOnClickListener(ActionClickListener(5, this))

        dropdownPlanName.setHashMap(planNameList)

        AppLogger.log("Vehicle Type", "started", "RequestTagFragment")
        if (::vehicleTypeList.isInitialized && vehicleTypeList.size > 0) {
            dropdownTagVehicleType.setHashMap(vehicleTypeList)

            // LinkedHashMap keeps insertion order, so index 0 is the first parsed entry, and the
            // size check above guarantees that it exists. Its key is passed as the selected
            // description.
            vehicleTypeList.keys.toTypedArray().get(0)?.let {
                dropdownTagVehicleType.setSelectedDescription(it)
            }
        } else {
            dropdownTagVehicleType.setSelectedDescription("")
        }
        AppLogger.log("Vehicle Type", "Ended", "RequestTagFragment")

        AppLogger.log("TagMount Type", "started", "RequestTagFragment")
        if (::tagMountTypeList.isInitialized && tagMountTypeList.size > 0) {
            dropdownTagMountType.setHashMap(tagMountTypeList)
            tagMountTypeList.keys.toTypedArray().get(0)?.let {
                dropdownTagMountType.setSelectedDescription(it)

            }
        } else {
            dropdownTagMountType.setSelectedDescription("")
        }
        AppLogger.log("TagMount Type", "Ended", "RequestTagFragment")

        AppLogger.log("Quantity Type", "started", "RequestTagFragment")
        if (quantityList.size > 0) {
            dropdownTagQuantity.setHashMap(quantityList)
            quantityList.keys.toTypedArray().get(0)?.let {
                dropdownTagQuantity.setSelectedDescription(it)
            }
        } else {
            dropdownTagQuantity.setSelectedDescription("")
        }
        AppLogger.log("Quantity Type", "Ended", "RequestTagFragment")

        AppLogger.log("PlanList Type", "started", "RequestTagFragment")
        // Unlike the other dropdowns, the plan dropdown gets an empty description even when
        // options exist, so no plan is preselected.
        if (planNameList.size > 0) {
            dropdownPlanName.setHashMap(planNameList)

            planNameList.keys.toTypedArray().get(0)?.let {
                dropdownPlanName.setSelectedDescription("")
            }
        } else {
            dropdownPlanName.setSelectedDescription("")

        }
        AppLogger.log("PlanList Type", "Ended", "RequestTagFragment")

        // Button state is computed here from the current flags. The listeners set in onStart
        // change the flags and call this again.
        updateContinueButton()
    }

    override fun onResume() {
        if (isFirstResume) {
            isFirstResume = false
            Handler(Looper.getMainLooper()).post {

            }
        }
        super.onResume()
    }

    /**
     * The dropdowns are lateinit and are bound in init, so attaching listeners before init has run
     * would throw UninitializedPropertyAccessException. A selection is valid only when its value
     * is neither null nor empty.
     */
    override fun onStart() {
        super.onStart()

        dropdownTagMountType.setDropDownItemSelectListener {
            mountTypeValid = !it.value.isNullOrEmpty()
            updateContinueButton()


        }

        dropdownTagQuantity.setDropDownItemSelectListener {
            quantityValid = !it.value.isNullOrEmpty()
            updateContinueButton()
        }

        dropdownTagVehicleType.setDropDownItemSelectListener {
            vehicleTypeValid = !it.value.isNullOrEmpty()
            updateContinueButton()
        }


    }


    /**
     * All four flags start as true, so the button is enabled until a listener reports a selection
     * whose value is empty.
     */
    fun updateContinueButton() {
        if (mountTypeValid && quantityValid && planNameValid && vehicleTypeValid) {
            btnContinue.enable()
        } else {
            btnContinue.disable()
        }
    }

    /**
     * The summary receives each dropdown's selectedValue, not its displayed description, along
     * with the deposit amount from the model. If the fragment is not hosted by MainActivity,
     * nothing is shown.
     */
    override fun showSummary(presentationModel: RequestTagModel.PresentationModel) {
        val summaryFragment = TagRequestSummaryFragment()
        val args = Bundle()
        args.putString("depositAmount", presentationModel.depositAmount)
        args.putString("quantity", dropdownTagQuantity.selectedValue)
        args.putString("mountType", dropdownTagMountType.selectedValue)
        args.putString("vehicleType", dropdownTagVehicleType.selectedValue)
        args.putString("planName", dropdownPlanName.selectedValue)
        summaryFragment.setArguments(args)
        if (activity is MainActivity) {
            val mainActivity: MainActivity = activity as MainActivity
            mainActivity.showDetailsFragment(summaryFragment, "TagRequestSummaryFragment", false)
        }
    }
}
