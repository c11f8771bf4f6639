package unnamed

/**
 * Told of every touch or key press on the hosting activity (MainActivity passes them to the live
 * chat screen, which then restarts its inactivity countdown).
 */
interface UserInteractionListener {
    fun onUserInteraction()
}
