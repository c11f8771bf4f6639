package unnamed

/**
 * Country drop-down of the edit-profile screen ([kind] 11): the state list follows the country
 * (USA or CAN list; the state is cleared on a change), the ZIP must be checked again for the new
 * country, and the country/state pair counts as valid once a country is chosen.
 */
class DropDownSelectAction(private val kind: Int, private val fragment: EditProfileFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {
        fragment.stateDD.setSelectedValue("")
    }

    /** [data] is the chosen country's code. */
    override fun onDropDownItemDetail(item: String?, data: Any?) {
        applyCountry(data?.toString())
    }

    private fun applyCountry(country: String?) {
        if (kind != 11) return
        when {
            country.equals("USA", true) -> fragment.stateDD.setHashMap(fragment.statesList)
            country.equals("CAN", true) -> fragment.stateDD.setHashMap(fragment.can_statesList)
        }
        fragment.isCheckingZip = true
        fragment.isStateCountryValid = !country.isNullOrEmpty()
        fragment.updateSaveButtonState()
    }
}
