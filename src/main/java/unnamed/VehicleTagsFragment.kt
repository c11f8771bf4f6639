/*
 * Sign-up step that lists the vehicles added so far and lets the user pick how many tags to order.
 * init fills the labels, binds the vehicle list adapter, builds the quantity dropdown from a
 * configured maximum and wires Add Another, Continue and Cancel. Both Add Another and a submit
 * failure open AddEditVehicleFragment with the chosen quantity. onResume refreshes the list and
 * the Add Another label and visibility from the sign-up data. Leaving the sign-up goes through a
 * yes/no dialog that finishes the activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class VehicleTagsFragment : SignUpBaseFragment() {

    /**
     * Handed to the adapter as its item listener; it is whatever was assigned before init runs,
     * possibly null.
     */
    var vehicleTagsViewModel: AddVehicleTagsMainFragment? = null
    private lateinit var vehicleAdapter: SignUpVehicleListAdapter
    private var vehiclesRecycler: RecyclerView? = null

    /**
     * Quantity dropdown entries, keeping insertion order from 1 upward, with key and value both
     * the number as text.
     */
    private val pRangedDataMap = LinkedHashMap<String, String>()
    private lateinit var dropdownTagQuantity : CMDropDownView
    private lateinit var btnAddAnother: CMTextView
    private lateinit var btnCancel: CMTextView

    override fun getResourceId(): Int {
        return R.layout.fragment_add_vehicle_tags
    }

    override fun init(view: View) {

        view.findViewById<CMTextView>(R.id.tv_add_vehicle_tags).text =  StringResources.getString("sign_up_add_vehicle_tags")
        view.findViewById<CMDropDownView>(R.id.dd_nos_tags).setLabel(StringResources.getString("sign_up_no_of_tags"))
        view.findViewById<CMButton>(R.id.btn_continue).setText(StringResources.getString("global_continue"))
        view.findViewById<CMTextView>(R.id.btn_cancel).setText(StringResources.getString("global_cancel"))

        vehiclesRecycler = view.findViewById(R.id.recycler_vehicles)
        vehiclesRecycler?.layoutManager = LinearLayoutManager(mActivity)

        vehicleAdapter = SignUpVehicleListAdapter(activity, vehicles2)
        vehicleAdapter.itemListener = vehicleTagsViewModel
        vehiclesRecycler?.adapter = vehicleAdapter

        // Offer tag quantities from 1 up to the configured maximum
        val maxNoOfTags = (AppUtils.parseToMap(DropDownData.dynamicPageLoad?.defaultValuesList)["PRIVATE_PREV_BAG_COUNT"] as? String)?.toInt()
        // A missing or non-string PRIVATE_PREV_BAG_COUNT leaves the map empty, while a value of
        // "3" gives entries "1", "2" and "3". A non-numeric string throws at toInt.
        maxNoOfTags?.let {
            for (i in 1..it) pRangedDataMap[i.toString()] = i.toString()
        }

        dropdownTagQuantity = view.findViewById(R.id.dd_nos_tags)
        dropdownTagQuantity.setHashMap(pRangedDataMap)
        val tagValues = ArrayList(pRangedDataMap.values)
        // Preselects "1" when any quantities exist, otherwise an empty selection.
        if (tagValues.isNotEmpty()) dropdownTagQuantity.setSelectedValue(tagValues[0].toString()) else dropdownTagQuantity.setSelectedValue("")


        btnAddAnother =  view.findViewById(R.id.btn_add_another)
        AccessibilityUtils.setClickableRole(btnAddAnother)
        AccessibilityUtils.setMinTouchTarget(btnAddAnother, 38)

        btnAddAnother.setOnClickListener {
             val selectedTag  = dropdownTagQuantity.getSelectedValue()
            (mActivity as? CsBaseActivity)?.hideKeyboard()
            if (::dropdownTagQuantity.isInitialized){
                val bundle = Bundle()

                val addVehicleAddPlateFragment = AddEditVehicleFragment()
                // passing selected tag quantity ->>
                bundle.putString("selectedTag", selectedTag)
                // isAdd marks a new vehicle; the submit-failure path sends no such flag.
                bundle.putBoolean("isAdd", true)
                addVehicleAddPlateFragment.arguments = bundle

                replaceFragment(R.id.vehicle_main_frame, addVehicleAddPlateFragment, "PlateAddFragment", true)
            }
        }

        view.findViewById<CMButton>(R.id.btn_continue).setOnClickListener {
            val selectedTag = dropdownTagQuantity.getSelectedValue()
            // A quantity of exactly "0" asks whether to leave the sign-up instead of submitting.
            if (selectedTag.equals("0")) {
                showPopUp(AppConstants.EXIT_POPUP)
            } else {
                signUpActivity.submit()
            }
        }

        btnCancel =  view.findViewById(R.id.btn_cancel)
        AccessibilityUtils.setClickableRole(btnCancel)
        AccessibilityUtils.setMinTouchTarget(btnCancel, 38)

        view.findViewById<CMTextView>(R.id.btn_cancel).setOnClickListener {
            showPopUp(AppConstants.ABANDON_POPUP)
        }
    }

    override fun onResume() {
        super.onResume()
        vehicleAdapter.notifyDataSetChanged()
        // The label switches from "+ add vehicle" to "add another vehicle" once at least one
        // vehicle exists.
        if (signUpActivity.signUpData.vehicles.isEmpty()) {
            btnAddAnother.text = "+ ${StringResources.getString("sign_up_add_vehicle")}"
        } else {
            btnAddAnother.text = StringResources.getString("sign_up_add_another_vehicle") ?: ""
        }
        // Add Another is hidden at exactly six vehicles.
        if(signUpActivity.signUpData.vehicles.size == 6)
            btnAddAnother.visibility = View.GONE
        else
            btnAddAnother.visibility = View.VISIBLE
    }

    override fun onBackPressed(): Boolean {
        // Restores the dropdown to the quantity saved in the sign-up data unless that is "0".
        // Returning true reports the back press as handled.
        var userSelectTagQuantity = signUpActivity.signUpData.tagQuantity
        if(userSelectTagQuantity != "0"){
            dropdownTagQuantity.setSelectedValue(userSelectTagQuantity);
        }
        return true
    }


    /**
     * Reopens the vehicle form with the current quantity, under a different back-stack tag than
     * Add Another uses.
     */
    override fun onSubmitFailure() {
        val bundle = Bundle()

        val addVehicleAddPlateFragment = AddEditVehicleFragment()
        // passing selected tag quantity ->>
        bundle.putString("selectedTag", dropdownTagQuantity.getSelectedValue())
        addVehicleAddPlateFragment.arguments = bundle

        replaceFragment(R.id.vehicle_main_frame, addVehicleAddPlateFragment, "AddPlateAddVehicleFragment", true)
    }

    override fun onPlateValidationDone() = signUpActivity.goToNextStep()

    /**
     * Asks before leaving the sign-up: [type] is AppConstants.EXIT_POPUP (no tag ordered) or
     * AppConstants.ABANDON_POPUP (Cancel). Yes closes the sign-up screen.
     */
    private fun showPopUp(type: Int) {
        // EXIT_POPUP gets the exit message, and any other type gets the abandon message.
        val messageKey = if (type == AppConstants.EXIT_POPUP) "sign_up_exit_message" else "sign_up_abandon_message"
        CsBaseActivity.showConfirmDialog(
            requireActivity(),
            StringResources.getString("global_sign_up"),
            StringResources.getString(messageKey),
            StringResources.getString("global_yes"),
            StringResources.getString("global_no"),
            { _: android.content.DialogInterface -> mActivity?.finish() },
            { dialog: android.content.DialogInterface -> dialog.dismiss() }
        )
    }



}
