package unnamed

/**
 * Update step that runs [transform] on the current state and freezes the state it returns.
 */
fun frozenUpdate(
    transform: suspend (MutableStateMap) -> MutableStateMap,
): suspend (MutableStateMap) -> MutableStateMap = { current ->
    val transformed = transform(current)
    transformed.freeze()
    transformed
}

/**
 * Update step that copies the current state into a new, unfrozen state and lets [transform] edit the copy.
 */
fun editableUpdate(
    transform: suspend (MutableStateMap) -> Unit,
): suspend (MutableStateMap) -> MutableStateMap = { current ->
    MutableStateMap(LinkedHashMap(current.asMap()), false).apply { transform(this) }
}
