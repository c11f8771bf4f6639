package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Rental start/end date and time fields of the add-vehicle details step: each keeps its value and whether it is filled. */
class FieldTextWatcher(
    private val fragment: AddVehicleFragment.VehicleInfoFragment,
    private val field: View
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        when (field) {
            fragment.etStartDate -> { fragment.startDate = text; fragment.startDateEntered = text.isNotEmpty() }
            fragment.etEndDate -> { fragment.endDate = text; fragment.endDateEntered = text.isNotEmpty() }
            fragment.etStartTime -> { fragment.startTime = text; fragment.startTimeEntered = text.isNotEmpty() }
            fragment.etEndTime -> { fragment.endTime = text; fragment.endTimeEntered = text.isNotEmpty() }
        }
        fragment.updateSaveButton()
    }
}
