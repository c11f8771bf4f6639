package com.rentatro.njezpass.presentation

import android.app.Application
import android.content.res.Configuration
import android.text.TextUtils
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.Timer
import unnamed.AppConfig
import unnamed.AssetReader
import unnamed.CsBaseActivity
import unnamed.PendingBroadcast
import unnamed.ServiceBuilder
import unnamed.SettingsRepository
import unnamed.StringResources

/**
 * Holds presentation models shared between screens; the companion object keeps process-wide state
 * that outlives any single activity.
 */
class NJEZPassApplication : Application() {
    var profilePresentation: ProfileModel.PresentationModel? = null
    var accountSettingPresentation: AccountSettingModel.PresentationModel? = null
    var invoiceDetailsPresentation: GetInvoiceDetailsModel.PresentationModel? = null


    override fun onCreate() {
        super.onCreate()
       SettingsRepository.initialize(this)

        //Set Language based on the locale
        val locale: Locale
        // Spanish is chosen only when the device's display language name is exactly "español"
        // (case-sensitive); every other device language falls to English.
        language = if (Locale.getDefault().displayLanguage.equals("español")){
            locale = Locale("es")
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            baseContext?.createConfigurationContext(config)?.toString()
        }
        else{
            locale = Locale("en")
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            baseContext?.createConfigurationContext(config)?.toString()
        }

        //Load the language JSON from assets based on locale
        val label = if (language== "ESN") "labels-es.json" else "labels-en.json"
        val errors = if (language=="ESN") "errors-es.json" else "errors-en.json"
        StringResources.labels = AssetReader.loadJsonAsset(this,label)
        AssetReader.loadJsonAsset(this,errors)
        // AppConfig gets the same language value that chose the asset files, so both stay in step.
        AppConfig.language = language

        //enable firebase analytics collection and request the messaging token
        FirebaseAnalytics.getInstance(this)
            .setAnalyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
            }

        // Failures while building the service configuration are printed and swallowed, so app
        // start-up carries on without it.
        try {
            val argumentList =ArrayList<String>()
            if (!TextUtils.isEmpty("https://mobile.tollportal.example/vectorwsweb/account/home/")){
                val serviceBuilderSample: ServiceBuilder = ServiceBuilder()
                serviceBuilderSample.baseUrl = ("https://mobile.tollportal.example/vectorwsweb/account/home/")
                serviceBuilderSample.timeOut =(120000)
                serviceBuilderSample.enabled =(true)
                // create the shared instance on first use
                if (PendingBroadcast.instance == null) {
                    PendingBroadcast.instance = PendingBroadcast(28, false)
                }
                PendingBroadcast.instance!!.serviceBuilder = serviceBuilderSample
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

    }
}
