/*
 * Shows a screen reporting an outstanding violation balance while a vehicle is being added. It
 * offers three choices: pay the violations, continue adding the vehicle, or go back. The message
 * shown in the licensePlate view is not built here; it is AbstractHelper.lastErrorDescription,
 * parsed as HTML. Continue rebuilds the add request entirely from fields held in AbstractHelper,
 * so this screen keeps no vehicle data of its own. Label text comes from StringResources and
 * becomes empty when the strings table is null.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.modules.paybill.PayBillActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class AddPlateMaintenanceFragment : VehicleAddActivityBase(), View.OnClickListener {
    lateinit var outStandingBalance: CMTextView
    lateinit var licensePlate: CMTextView
    lateinit var btnPayViolation: CMButton
    lateinit var btnContinue: CMButton
    lateinit var btnCancel: CMButton

    override fun getResourceId(): Int {
        return R.layout.fragment_add_plate_maintance_vehicle
    }

    /**
     * Binds the views, makes this fragment the click listener for all three buttons, and fills
     * their labels. The labels resolve through StringResources.strings?.optString(...).orEmpty(),
     * so a null strings table leaves every label blank rather than throwing.
     */
    override fun init(view: View) {
        outStandingBalance = view.findViewById(R.id.outStandingBalance)
        licensePlate = view.findViewById(R.id.licensePlate)
        val txtClickingContinue: CMTextView = view.findViewById(R.id.txtClickingContinue)
        btnPayViolation = view.findViewById(R.id.btn_pay_violation)
        btnContinue = view.findViewById(R.id.btn_continue)
        btnCancel = view.findViewById(R.id.btn_cancel)

        btnPayViolation.setOnClickListener(this)
        btnContinue.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        arguments?.getString("selectedTag")

        view.findViewById<CMTextView>(R.id.toolbar_title)
            .setText(StringResources.strings?.optString("vehicles_add_vehicle").orEmpty())

        outStandingBalance
            .setText(
                StringResources.strings?.optString("outstanding_violation_balance")
                    .orEmpty()
            )
        btnPayViolation.setText(StringResources.strings?.optString("pay_violations").orEmpty())
        btnContinue.setText(StringResources.strings?.optString("global_continue").orEmpty())
        btnCancel.setText(StringResources.strings?.optString("global_cancel").orEmpty())

        // The plate text comes from the shared AbstractHelper state and is rendered as HTML.
        val htmlSpanned =
            ViewUtils.parseHtml(AbstractHelper.lastErrorDescription)
        licensePlate.setText(htmlSpanned)
    }
    /**
     * Dispatches on the clicked view's id. A null view or any id other than the three buttons
     * falls through and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_pay_violation -> {
                AppLogger.log(
                    "AddPlateAddVehicle",
                    "navigateToPayBill","AddPlateAddVehicle")
                // If mActivity is null, the safe call skips navigation, and the click only writes
                // the log line.
                mActivity?.navigateTo(null, PayBillActivity::class.java)
            }

            R.id.btn_continue -> {
                // The flag is set before addVehicle runs, so anything that reads
                // AbstractHelper.addFlow during or after that call already sees true.
                AbstractHelper.addFlow = true
                // Every vehicle field is read from AbstractHelper, so it must already have been
                // filled by the earlier add-vehicle steps.
                // The vehicle is sent again as the wizard sent it, now with the plate check skipped.
                addVehicle(
                    AbstractHelper.plateNumber,
                    AbstractHelper.country,
                    AbstractHelper.state,
                    AbstractHelper.vehicleMake,
                    AbstractHelper.rentalStartTime,
                    AbstractHelper.rentalEndTime,
                    AbstractHelper.vehicleType,
                    AbstractHelper.plateType,
                    AbstractHelper.rentalSelected,
                    AbstractHelper.startDate,
                    AbstractHelper.startTime,
                    AbstractHelper.endDate,
                    AbstractHelper.endTime,
                   "Y"
                )
            }

            R.id.btn_cancel -> {
                onBackButtonClicked()
            }
        }
    }
}
