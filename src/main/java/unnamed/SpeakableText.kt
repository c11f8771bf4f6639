package unnamed

/** This text as a screen reader should read it: digits one by one (see AccessibilityUtils). */
fun String.toSpeakable(): String = AccessibilityUtils.toSpeakable(this)

/** This "MM/dd/yyyy" date as a screen reader should read it ("January 5, 2024"). */
fun String.toSpeakableDate(): String = AccessibilityUtils.dateContentDescription(this)
