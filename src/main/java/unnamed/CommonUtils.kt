package unnamed

/**
 * Small text helpers of the transactions screens: empty checks and the size lines they log.
 */
object CommonUtils {
    /** True for null and for "". */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** A log line naming a list and its size, e.g. "agencyList size: 0". */
    @JvmStatic
    fun appendCount(count: Int, label: String): String = "$label: $count"
}

/** False for null. */
val Boolean?.orFalse: Boolean get() = this ?: false
