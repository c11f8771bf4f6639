package unnamed

/** Screens the sign-up steps can send the user back to. */
enum class NavigationScreen {
    LANDING_PAGE_SCREEN
}
