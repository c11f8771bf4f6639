package unnamed

/** False for null (the Kotlin screens' `x.orFalse`). */
val Boolean?.orFalse: Boolean get() = this ?: false
