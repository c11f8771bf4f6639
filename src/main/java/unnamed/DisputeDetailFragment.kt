/*
 * Fills the screen shown when a dispute goes over its limit: the title, button captions and
 * description come from the locale label table, and the continue and cancel buttons share
 * DisputeButtonListener with codes 0 and 1. When the base class calls onDisputeCleared, the
 * fragment reads the "From" and "addVehicleFlag" arguments to choose a title and decide how much
 * of the vehicle-added sentence to keep, then shows a success message. A missing label resolves to
 * an empty string.
 */
package unnamed

import android.text.Html
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.StringResources as LocaleLabels

class DisputeDetailFragment : BaseDisputeFragment() {
    /**
     * Set in init and null until then, so callers reach it through safe calls.
     */
    var descriptionView: CMTextView? = null
    var addVehicleButton: CMButton? = null
    var cancelButton: CMButton? = null

    override fun getResourceId(): Int = R.layout.fragment_dispuit_detail


    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text = LocaleLabels.labels?.optString("dispute_12_by_24_exceeded") ?: ""
        view.findViewById<CMButton>(R.id.btn_cancel).text = LocaleLabels.labels?.optString("global_cancel") ?: ""
        view.findViewById<CMButton>(R.id.btn_add_vehicle).text = LocaleLabels.labels?.optString("global_continue") ?: ""

        descriptionView = view.findViewById(R.id.tv_description)
        addVehicleButton = view.findViewById(R.id.btn_add_vehicle)
        cancelButton = view.findViewById(R.id.btn_cancel)

        // The integer tells the shared listener type which button fired: 0 for continue, 1 for
        // cancel.
        addVehicleButton?.setOnClickListener(DisputeButtonListener(this, 0))

        cancelButton?.setOnClickListener(DisputeButtonListener(this, 1))

        // The description label holds HTML, which is rendered in legacy mode so block elements are
        // separated as in older Android releases.
        descriptionView?.text = Html.fromHtml(
                LocaleLabels.labels?.optString("dispute_exceeds_desc") ?: "",
                Html.FROM_HTML_MODE_LEGACY
        )
    }

    override fun onDisputeCleared() {
        // Only the exact string "Violation" picks the violation title; any other value, or no
        // arguments at all, falls through to the toll bill branch.
        if ("Violation" == arguments?.getString("From")) {
            var addVehicleMessage = LocaleLabels.labels?.optString("global_vehicle_information_has_been_added") ?: ""
            // The message is trimmed unless addVehicleFlag equals "Y" ignoring case: "y" keeps the
            // whole label, while null or "N" trims it when it contains a period.
            if (!(arguments?.getString("addVehicleFlag") != null && arguments?.getString("addVehicleFlag")
                    .equals("Y", ignoreCase = true))
            ) {
                if (addVehicleMessage.isNotEmpty() && StringUtils.contains(
                        addVehicleMessage,
                        ".",
                        false
                    )
                ) {
                    // Keeps the piece at index 1 of what StringUtils.split returns for the period
                    // separator and the limit 6.
                    addVehicleMessage = StringUtils.split(
                        addVehicleMessage,
                        6,
                        "."
                    )[1]
                }
            }
            // Only the title and the built message are given; every other argument is left empty
            // or null.
            showSuccessMessage(
                LocaleLabels.labels?.optString("global_violation_resolution_confirmation") ?: "",
                ViewUtils.buildConfirmationMessage(
                    addVehicleMessage, LocaleLabels.labels?.optString("global_to_7_to_10_days_confirmation") ?: ""
                ),"","","",null,null,null,
            )
        } else {
            var addVehicleMessage = LocaleLabels.labels?.optString("global_vehicle_information_has_been_added") ?: ""
            if (!(arguments?.getString("addVehicleFlag") != null && arguments?.getString("addVehicleFlag")
                    .equals("Y", ignoreCase = true))
            ) {
                if (addVehicleMessage.isNotEmpty() && StringUtils.contains(
                        addVehicleMessage,
                        ".",
                        false
                    )
                ) {
                    addVehicleMessage = StringUtils.split(
                        addVehicleMessage,
                        6,
                        "."
                    )[1]
                }
            }
            showSuccessMessage(
                LocaleLabels.labels?.optString("global_toll_bill_resolution_confirmation") ?: "",
                ViewUtils.buildConfirmationMessage(
                    addVehicleMessage,
                    LocaleLabels.labels?.optString("global_to_7_to_10_days_confirmation") ?: ""
                ),"","","",null,null,null,
            )
        }
    }
}
