package unnamed

/** The app's display language as the payment screens ask for it ("ENU" English, "ESN" Spanish). */
object LanguageUtils {
    @JvmStatic
    fun isEnglish(): Boolean = !AppConfig.language.equals("ESN", ignoreCase = true)
}
