/*
 * Confirmation step for adding a vehicle during a dispute. init labels the toolbar and both
 * buttons, wires the buttons to DisputeActionClickListener, and renders an HTML description built
 * from label fragments and from the plate, toll and fee passed in the arguments. onDisputeReset
 * shows a success message whose heading depends on whether the dispute came from a violation.
 * onSurveyClosed moves on to DisputeDetailFragment, passing it the same arguments.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.security.KeyStore

class DisputeAddVehicleFragment : BaseDisputeFragment() {
    var descriptionText: CMTextView? = null
    var addVehicleButton: CMButton? = null
    var cancelButton: CMButton? = null

    override fun getResourceId() = R.layout.fragment_dispuit_detail

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            StringResources.labels?.optString("dispute_add_vehicle_confirmation") ?: ""
        view.findViewById<CMButton>(R.id.btn_cancel).text =
            StringResources.labels?.optString("global_cancel") ?: ""
        view.findViewById<CMButton>(R.id.btn_add_vehicle).text =
            StringResources.labels?.optString("vehicles_add_vehicle") ?: ""

        descriptionText = view.findViewById(R.id.tv_description)
        addVehicleButton = view.findViewById(R.id.btn_add_vehicle)
        cancelButton = view.findViewById(R.id.btn_cancel)

        // Both buttons use the same listener class and differ only in the second argument: 0 for
        // add vehicle, 1 for cancel.
        addVehicleButton?.setOnClickListener(DisputeActionClickListener(this, 0))
        cancelButton?.setOnClickListener(DisputeActionClickListener(this, 1))

        val rejectReason1 = StringResources.getLabel("dispute_addvehicle_desc1")
        val vehicleInfo = arguments?.getString("licencePlate")
        val rejectReason2 = StringResources.getLabel("dispute_addvehicle_desc2")
        val rejectReason3 = StringResources.getLabel("dispute_addvehicle_desc3")
        val tollAmount = arguments?.getString("tollAmount")
        val rejectReason4 = StringResources.getLabel("dispute_addvehicle_desc4")
        val adminFee = arguments?.getString("adminFee")
        val keyStore: KeyStore? = AppUtils.keyStore
        val rejectReason5 = StringResources.getLabel("dispute_addvehicle_desc5")
        val rejectReason6 = StringResources.getLabel("dispute_addvehicle_desc6")

        // The finished text reads desc1 <b>plate</b> desc2, then desc3 <b>toll</b>., then desc4
        // <b>fee</b>., then desc5 and desc6, with <br><br> between blocks; each </b> comes from
        // the start of the next appended part.
        val chargesDescriptionBuilder = ViewLabelUtils.builderOf(rejectReason1, "<b>", vehicleInfo, "</b>", rejectReason2)
        ViewLabelUtils.appendParts(chargesDescriptionBuilder, "<br><br>", rejectReason3, "<b>", tollAmount)
        ViewLabelUtils.appendParts(chargesDescriptionBuilder, "</b>.<br><br>", rejectReason4, "<b>", adminFee)

        chargesDescriptionBuilder.append("</b>.<br><br>").append(rejectReason5)
        chargesDescriptionBuilder.append("<br><br>").append(rejectReason6)

        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so the bold tags and <br> breaks render as bold
        // spans and line breaks.
        this.descriptionText?.text = Html.fromHtml(chargesDescriptionBuilder.toString(), 0)
    }

    override fun onDisputeReset() {
        var namePart = ""
        var flagPart = ""
        var vehicleAddedMsg = StringResources.labels?.optString("global_vehicle_information_has_been_added") ?: ""

        // Without the add-vehicle flag only the part after the first sentence is shown.
        if (arguments?.getString("addVehicleFlag")?.equals("Y", ignoreCase = true) != true &&
            vehicleAddedMsg.length > 0 && vehicleAddedMsg.contains(".")) {
            val headerParts = vehicleAddedMsg.split(".")
            // For "Added. Please wait. Thanks" the split gives "Added", " Please wait" and "
            // Thanks", so only " Please wait" is kept, leading space included.
            vehicleAddedMsg = headerParts[1]
        }

        // Both branches use the same 7-to-10-days text; only the heading label changes, depending
        // on whether From is "Violation".
        if ("Violation" == arguments?.getString("From")) {
            namePart = StringResources.labels?.optString("global_violation_resolution_confirmation") ?: ""
            flagPart = StringResources.labels?.optString("global_to_7_to_10_days_confirmation") ?: ""
            showSuccessMessage(namePart, ViewLabelUtils.concat(vehicleAddedMsg, flagPart), "", "", "", null, null, null)
        } else {
            namePart = StringResources.labels?.optString("global_toll_bill_resolution_confirmation") ?: ""
            flagPart = StringResources.labels?.optString("global_to_7_to_10_days_confirmation") ?: ""
            showSuccessMessage(namePart, ViewLabelUtils.concat(vehicleAddedMsg, flagPart), "", "", "", null, null, null)
        }
    }

    override fun onSurveyClosed() {
        val detailFragment = DisputeDetailFragment()
        val bundle = Bundle()
        // A new Bundle receives every argument, so the detail screen still has the plate, the
        // amounts and the flags.
        bundle.putAll(arguments)
        detailFragment.arguments = bundle
        replaceFragment(R.id.frameLayout, detailFragment, "DisputeAllowedExceedsFragment", true)
    }

}
