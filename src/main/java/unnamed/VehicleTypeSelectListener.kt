package unnamed

/** Vehicle-type drop-down of the add-vehicle details step. */
class VehicleTypeSelectListener(private val fragment: AddVehicleFragment.VehicleInfoFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        AddVehicleFragment.vehicleType = data?.toString()
        fragment.vehicleTypeLoaded = !AddVehicleFragment.vehicleType.isNullOrEmpty()
        fragment.updateSaveButton()
    }
}
