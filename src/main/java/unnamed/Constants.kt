package unnamed

import java.util.regex.Pattern

/** Patterns the screens check input against. */
object Constants {
    /** A US zip code: five digits, optionally a hyphen and four more ("07101", "07101-", "07101-1234"). */
    @JvmField
    val zipCodePattern: Pattern = Pattern.compile("^\\d{5}(-(\\d{4})?)?$")
}
