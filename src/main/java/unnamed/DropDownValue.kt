package unnamed

/**
 * A CMDropDownView pick: the text shown and the value the drop-down's map holds for it (null when
 * it has none, as for a placeholder first item).
 */
data class DropDownValue(val description: String, val value: String?)
