package unnamed

/** Country drop-down of the add-vehicle plate step: the state list follows the country; the state is chosen again. */
class CountrySelectListener(private val fragment: AddVehicleFragment.LicensePlateFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        val country = data?.toString()
        AddVehicleFragment.country = country
        fragment.countrySelected = !country.isNullOrEmpty()
        when {
            country.equals("USA", true) -> fragment.stateDropDown?.setHashMap(fragment.statesList)
            country.equals("CAN", true) -> fragment.stateDropDown?.setHashMap(fragment.canadaStatesList)
        }
        fragment.updateContinueButton()
    }
}
