package com.rentatro.njezpass.presentation.common

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.base.SplashActivity

/**
 * Opened by a tapped push notification (MyFirebaseMessagingService): brings the signed-in app back
 * to the front, or starts the app from its launcher screen when no one is signed in.
 */
class NotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loggedIn = getSharedPreferences("EzPassPref", MODE_PRIVATE).getBoolean("is_logged_in", false)
        val target = if (loggedIn) MainActivity::class.java else SplashActivity::class.java
        startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
