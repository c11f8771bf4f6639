package unnamed

/**
 * Hears each pick of a CMDropDownView (see CMDropDownView.setDropDownItemSelectListener).
 */
fun interface OnItemSelectListener {
    fun onItemSelected(dropDownValue: DropDownValue)
}
