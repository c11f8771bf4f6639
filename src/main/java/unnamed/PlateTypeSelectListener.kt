/*
 * Stores the selected item's data as text in the shared AddVehicleFragment.plateType and refreshes
 * the plate step's continue button.
 */
package unnamed

/** Plate-type drop-down of the add-vehicle plate step. */
class PlateTypeSelectListener(private val fragment: AddVehicleFragment.LicensePlateFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        AddVehicleFragment.plateType = data?.toString()
        // Null or empty data counts as unselected.
        fragment.plateTypeSelected = !AddVehicleFragment.plateType.isNullOrEmpty()
        fragment.updateContinueButton()
    }
}
