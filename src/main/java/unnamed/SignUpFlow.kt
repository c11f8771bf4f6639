package unnamed

/** The ways into the sign-up wizard. */
object SignUpFlow {
    /** Which way the wizard was entered. */
    enum class Type {
        /** A new sign-up. */
        SIGN_UP,
        /** A sign-up saved earlier, continued with its reference number. */
        B2C
    }
}
