package unnamed

/** Input patterns of the vehicle forms. */
object DataRegex {
    /** A four-digit model year. */
    const val yearPattern = "^[0-9]{4}$"
}
