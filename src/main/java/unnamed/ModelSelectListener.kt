package unnamed

/** Model drop-down of the add-vehicle details step (the model is kept with the wizard's values). */
class ModelSelectListener(private val fragment: AddVehicleFragment.VehicleInfoFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        AddVehicleFragment.rentalEndTime = data?.toString()
        fragment.updateSaveButton()
    }
}
