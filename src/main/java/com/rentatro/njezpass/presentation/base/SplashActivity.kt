package com.rentatro.njezpass.presentation.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.rentatro.ezpassnj.R
import java.io.File
import unnamed.AlertType
import unnamed.AppUtils
import unnamed.CsBaseActivity
import unnamed.DelayedAction
import unnamed.StringResources
import unnamed.TypedCallbackHolder

/**
 * The launcher screen. On a rooted device it shows a notice whose button closes the app; otherwise,
 * after a short pause, DelayedAction(3) shows the privacy-policy dialog on the first run (Agree
 * stores "privacy_policy" and opens LoginActivity) or goes straight to LoginActivity.
 */
class SplashActivity : CsBaseActivity() {

    companion object {
        /** Mode of the app's preference file "EzPassPref". */
        const val mode: Int = Context.MODE_PRIVATE

        /** Pause before the privacy check, in milliseconds. */
        const val SPLASH_DELAY: Long = 2000
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initViews() {
        if (isDeviceRooted()) {
            showErrorDialog(
                this,
                StringResources.labels.optString("global_rooted_device_message"),
                StringResources.labels.optString("global_ok"),
                AlertType.APP_NAME,
                TypedCallbackHolder(1, this)
            )
        } else {
            Handler(Looper.getMainLooper()).postDelayed(DelayedAction(3, this), SPLASH_DELAY)
        }
    }

    /** True when a su binary (AppUtils.rootBinaryPaths) or a root manager app (AppUtils.rootManagerPackages) is present. */
    private fun isDeviceRooted(): Boolean {
        if (AppUtils.rootBinaryPaths.any { File(it).exists() }) {
            return true
        }
        return AppUtils.rootManagerPackages.any { name ->
            try {
                packageManager.getPackageInfo(name as String, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
