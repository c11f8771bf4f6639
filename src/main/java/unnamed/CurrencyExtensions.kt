package unnamed

/** The amount as the app shows money ("$25.00"), see [AppUtils.formatCurrency]. */
fun String?.formatCurrency(): String = AppUtils.formatCurrency(this)

/** The number in a money text ("$1,025.50" gives 1025.5; none gives 0), see [AppUtils.parseCurrency]. */
fun String?.parseCurrency(): Double = AppUtils.parseCurrency(this)
