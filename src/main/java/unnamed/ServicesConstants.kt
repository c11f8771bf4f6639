package unnamed

/**
 * Values the e-mail verification requests carry: the session's service id and the chosen language
 * ("ENU" or "ESN").
 */
object ServicesConstants {
    @JvmStatic
    val SERVICEID: String? get() = AppConfig.serviceId

    @JvmStatic
    val cmBilingualLanguageConst: String? get() = AppConfig.language
}
