package unnamed

/**
 * One key of a CMKeypad: the text it types (null for the delete key), its type, and the icon drawn
 * for action keys.
 */
class KeyItem(val value: String?, val type: ActionType, val iconRes: Int)
