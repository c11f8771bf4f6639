package unnamed

/** Vehicle-type drop-down of the add-vehicle details step: the type goes in the slot step 2 hands on fourth. */
class VehicleTypeSelectListener(private val fragment: AddVehicleFragment.VehicleInfoFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        AddVehicleFragment.vehicleMake = data?.toString()
        fragment.vehicleTypeLoaded = !AddVehicleFragment.vehicleMake.isNullOrEmpty()
        fragment.updateSaveButton()
    }
}
