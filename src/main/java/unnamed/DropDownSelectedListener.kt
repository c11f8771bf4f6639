package unnamed

/**
 * Hears the pick of a CMDropDownView as (value, field name, description, country code): the
 * value from the view's map and the shown description. It hears it when the user picks an item
 * and when the screen preselects one by description or value (CacheListener.onDropDownItemDetail),
 * not when the selection is cleared;
 * field name and country code are not known to the view and come as null.
 */
fun interface DropDownSelectedListener : CacheListener {
    fun onDropDownSelectListener(value: String?, fieldName: String?, description: String?, countryCode: String?)

    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        // A cleared selection (empty description) is not a pick.
        if (item.isNullOrEmpty()) return
        onDropDownSelectListener(data?.toString(), null, item, null)
    }
}
