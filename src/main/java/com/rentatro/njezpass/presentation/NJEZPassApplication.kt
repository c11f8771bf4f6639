/*
 * Sets up process-wide state when the app starts. It records the application in appContext, starts
 * Firebase, and picks Spanish ("ESN") or English ("ENU") from the device's default locale. It then
 * loads the matching label JSON into StringResources, turns on analytics, asks for a messaging
 * token, and installs network settings into the shared ClientConfig instance. The companion object
 * keeps mutable static fields that other screens read and write directly.
 */
package com.rentatro.njezpass.presentation

import android.app.Application
import android.content.res.Configuration
import android.text.TextUtils
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.Timer
import unnamed.AppConfig
import unnamed.AppUtils
import unnamed.CsBaseActivity
import unnamed.ServerConfig
import unnamed.ClientConfig
import unnamed.NetworkSettings
import unnamed.StringResources

open class NJEZPassApplication : Application() {
    /**
     * Backing field for profilePresentation, profileModel and profile, so writing through any of
     * those names changes what the others return.
     */
    @JvmField
    var presentationModel: ProfileModel.PresentationModel? = null
    // Other names of the signed-in account's profile (presentationModel), as screens read it.
    var profilePresentation: ProfileModel.PresentationModel?
        get() = presentationModel
        set(value) { presentationModel = value }
    var profileModel: ProfileModel.PresentationModel?
        get() = presentationModel
        set(value) { presentationModel = value }
    val profile: ProfileModel.PresentationModel?
        get() = presentationModel
    var accountSettingPresentation: AccountSettingModel.PresentationModel? = null
    var invoiceDetailsPresentation: GetInvoiceDetailsModel.PresentationModel? = null


    override fun onCreate() {
        super.onCreate()
        // Assigned before Firebase, locale and network setup, so the companion's instance getter
        // returns this application for every later step in onCreate.
        appContext = this
       FirebaseApp.initializeApp(this)

        //Set Language based on the locale
        val locale: Locale
        // displayLanguage is rendered in the default locale, so a device whose default is Spanish
        // reports "español" and gets "ESN". Every other language, including a Spanish name with
        // different capitalisation, falls through to "ENU".
        language = if (Locale.getDefault().displayLanguage.equals("español")){
            locale = Locale("es")
            // Changing the JVM default here means later locale-sensitive calls in the process use
            // the chosen language instead of the device's original one.
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            baseContext?.createConfigurationContext(config)?.toString()
            "ESN"
        }
        else{
            locale = Locale("en")
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            baseContext?.createConfigurationContext(config)?.toString()
            "ENU"
        }

        //Load the language JSON from assets based on locale
        val label = if (language== "ESN") "labels-es.json" else "labels-en.json"
        val errors = if (language=="ESN") "errors-es.json" else "errors-en.json"
        StringResources.load(AppUtils.loadJsonAsset(this,label))
        AppUtils.loadJsonAsset(this,errors)
        // AppConfig.language receives the same "ESN"/"ENU" code that is stored in the companion's
        // language field.
        AppConfig.language = language

        //enable firebase analytics collection and request the messaging token
        FirebaseAnalytics.getInstance(this)
            .setAnalyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
            }

        try {
            val argumentList =ArrayList<String>()
            if (!TextUtils.isEmpty("https://mobile.tollportal.example/vectorwsweb/account/home/")){
                val serviceBuilderSample: NetworkSettings = NetworkSettings()
                serviceBuilderSample.baseUrl = ServerConfig.url("https://mobile.tollportal.example/vectorwsweb/account/home/")
                // 120000 ms gives network calls a two-minute timeout.
                serviceBuilderSample.timeoutMillis =(120000)
                serviceBuilderSample.debug =(true)
                // create the shared instance on first use
                if (ClientConfig.instance == null) {
                    ClientConfig.instance = ClientConfig()
                }
                // instance cannot be null here, because the check just above creates one when it
                // is missing. The settings are replaced each time onCreate runs.
                ClientConfig.instance!!.settings = serviceBuilderSample
            }else{
                throw IllegalArgumentException("Missing base url, URL is required and it is manditory for further process.")
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var sharedConfig: CsBaseActivity? = null

        @JvmField
        var sessionTimer: Timer? = null

        @JvmField
        var savedText: String? = null

        @JvmField
        var language: String?  = "ENU"

        @JvmField
        var savedCount: Int = 0

        @JvmField
        var initialized: Boolean = false

        /** The application, set first thing in onCreate. */
        @JvmField
        var appContext: NJEZPassApplication? = null
        /**
         * Returns null before onCreate has run.
         */
        val instance: NJEZPassApplication?
            get() = appContext

        /** This device's push (FCM) token: sent as deviceToken in login, loadApp and pushService. */
        @JvmField
        var deviceId: String? = null
        // Other names of the push token (Kotlin callers).
        var deviceToken: String?
            get() = deviceId
            set(value) { deviceId = value }
        var serverUrl: String?
            get() = deviceId
            set(value) { deviceId = value }
        val fcMtOKEN: String?
            get() = deviceId

        /** Unread alerts (isViewed "n") of the signed-in account, shown on the Notifications tab badge. */
        @JvmField
        var unreadNotificationCount: Int = 0

    }
}
